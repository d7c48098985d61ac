/*
 * Wraps a click callback so that a haptic cue plays first and the callback runs second, with
 * variant choosing the cue. Every branch invokes the action exactly once after its haptic step, so
 * the callback runs whatever the haptic step does.
 */
package app.fan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticActionRunner implements Function0 {

    /**
     * Variants 0, 5, 7, 9, 10 and 15 give a key tap, and 1, 2 and 6 give a tick. Variants 4, 8, 11
     * to 14 and 16 give a strong click, and any value above 16 or below 0 falls to the default
     * strong click. Only 3 uses the view directly.
     */
    public final int variant;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final Function0 action;

    public HapticActionRunner(HapticFeedbackHelper hapticFeedbackHelper, Function0 action, int variant) {
        this.variant = variant;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function0 clickCallback = this.action;
        HapticFeedbackHelper hapticFeedbackHelper = this.hapticFeedbackHelper;
        Unit unitValue = Unit.INSTANCE;
        switch (variant) {
            case 0:
                hapticFeedbackHelper.performKeyTap();
                // The action follows the haptic call, so a callback that throws still leaves the
                // cue already played.
                clickCallback.invoke();
                return unitValue;
            case 1:
                hapticFeedbackHelper.performTick();
                clickCallback.invoke();
                return unitValue;
            case 2:
                hapticFeedbackHelper.performTick();
                clickCallback.invoke();
                return unitValue;
            case 3:
                // Variant 3 checks the helper's enabled flag itself, then calls
                // performHapticFeedback on the helper's view with constant 0. When enabled is
                // false it skips the feedback but still runs the action.
                if (hapticFeedbackHelper.enabled) {
                    hapticFeedbackHelper.view.performHapticFeedback(0);
                }
                clickCallback.invoke();
                return unitValue;
            case 4:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            case 5:
                hapticFeedbackHelper.performKeyTap();
                clickCallback.invoke();
                return unitValue;
            case 6:
                hapticFeedbackHelper.performTick();
                clickCallback.invoke();
                return unitValue;
            case 7:
                hapticFeedbackHelper.performKeyTap();
                clickCallback.invoke();
                return unitValue;
            case 8:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            case 9:
                hapticFeedbackHelper.performKeyTap();
                clickCallback.invoke();
                return unitValue;
            case 10:
                hapticFeedbackHelper.performKeyTap();
                clickCallback.invoke();
                return unitValue;
            case 11:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            case 12:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            case 13:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            case 14:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            case 15:
                hapticFeedbackHelper.performKeyTap();
                clickCallback.invoke();
                return unitValue;
            case 16:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
            default:
                hapticFeedbackHelper.performStrongClick();
                clickCallback.invoke();
                return unitValue;
        }
    }
}
