/*
 * A release handler for a G.b0_2 drag offset of the same kind that ScrollDragLambda moves. It
 * reads the offset and, if it is far enough, triggers a strong haptic click and then the end
 * callback. In every case it puts the offset back to zero.
 */
package app.ui;

import app.fan.HapticFeedbackHelper;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollFlingAction implements Function0 {

    public final float threshold;
    public final HapticFeedbackHelper onHide;
    public final Function0 onScrollEnd;
    public final G.b0_2 scrollState;

    public ScrollFlingAction(float threshold, HapticFeedbackHelper onHide, Function0 onScrollEnd, G.b0_2 scrollState) {
        this.threshold = threshold;
        this.onHide = onHide;
        this.onScrollEnd = onScrollEnd;
        this.scrollState = scrollState;
    }

    // On release: fires the callback when dragged past 36% of the track, then resets the offset.
    @Override
    public final Object invoke() {
        List features = WelcomeScreen.features;
        G.g0_2 offset = (G.g0_2)this.scrollState;
        // With a threshold of 500 the cut-off is 180: an offset of 200 fires, while 150, or
        // exactly 180, does not.
        if (offset.g() > this.threshold * (float)0.36F) {
            this.onHide.performStrongClick();
            this.onScrollEnd.invoke();
        }

        // Runs whether or not the callback fired, so each release starts the next drag from zero.
        offset.h((float)0.0F);
        return Unit.INSTANCE;
    }
}
