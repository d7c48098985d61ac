/*
 * Gives a tick through the helper, then passes -30 to onChange when direction is 0 and 30 for any
 * other direction. What the amount means is left to the callback.
 */
package app.ui;

import app.fan.HapticFeedbackHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimerStepAction implements Function0 {
    public final int direction;
    public final HapticFeedbackHelper controller;
    public final Function1 onChange;

    public TimerStepAction(HapticFeedbackHelper hapticFeedbackHelper, Function1 onChange, int direction) {
        this.direction = direction;
        this.controller = hapticFeedbackHelper;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        switch (this.direction) {
            case 0:
                this.controller.performTick();
                // The tick always comes before the callback, so feedback is given even if onChange
                // throws.
                this.onChange.invoke(-30);
                break;
            default:
                this.controller.performTick();
                this.onChange.invoke(30);
                break;
        }
        return Unit.INSTANCE;
    }
}
