/*
 * A drag handler that calls a() on each pointer change and moves a G.g0_2 offset by the drag
 * delta, bounded through a.a_2.l by 0 and maxValue.
 */
package app.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollDragLambda implements Function2 {

    public final float maxValue;
    public final G.b0_2 scrollState;

    public ScrollDragLambda(float maxValue, G.b0_2 scrollState) {
        this.maxValue = maxValue;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object changeArg, Object deltaArg) {
        l0.s_2 change = (l0.s_2)changeArg;
        float delta = ((Number)deltaArg).floatValue();
        change.a();
        List features = WelcomeScreen.features;
        G.g0_2 offset = (G.g0_2)this.scrollState;
        // The sum is the old offset plus delta, for example 40 + 15 = 55. It goes through a.a_2.l
        // with bounds 0 and maxValue before being stored.
        offset.h(a.a_2.l(offset.g() + delta, (float)0.0F, this.maxValue));
        return Unit.INSTANCE;
    }
}
