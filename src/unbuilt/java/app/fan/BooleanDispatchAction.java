/*
 * Turns a tap into a boolean change for a switch-like control. Depending on variant it either
 * toggles the captured checked value or only moves it in one direction. A strong haptic click
 * always comes before onChange reports the new value.
 */
package app.fan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanDispatchAction implements Function0 {

    public final int variant;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final Function1 onChange;

    public final boolean checked;

    /**
     * This constructor always builds the toggle variant 0. The four-argument constructor sets
     * variant explicitly.
     */
    public BooleanDispatchAction(HapticFeedbackHelper hapticFeedbackHelper, Function1 onChange, boolean checked) {
        this.variant = 0;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        int variant = this.variant;
        Unit unitValue = Unit.INSTANCE;
        // Variant 0 sends the negation of checked. Variant 1 acts only when checked is false and
        // sends TRUE, and any other variant acts only when checked is true and sends FALSE. A
        // one-way variant with nothing to change returns early with no haptic and no callback, so
        // checked = true with variant 1 does nothing.
        switch (variant) {
            case 0:
                this.hapticFeedbackHelper.performStrongClick();
                bool = Boolean.valueOf(!this.checked);
                break;
            case 1:
                if (!this.checked) {
                    this.hapticFeedbackHelper.performStrongClick();
                    bool = Boolean.TRUE;
                    break;
                } else {
                    return unitValue;
                }
            default:
                if (this.checked) {
                    this.hapticFeedbackHelper.performStrongClick();
                    bool = Boolean.FALSE;
                    break;
                } else {
                    return unitValue;
                }
        }
        this.onChange.invoke(bool);
        return unitValue;
    }

    public BooleanDispatchAction(boolean checked, HapticFeedbackHelper hapticFeedbackHelper, Function1 onChange, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.onChange = onChange;
    }
}
