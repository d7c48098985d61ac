/*
 * Handles a pointer offset for a value control in one of two ways, chosen by which constructor was
 * used. Variant 0 maps a horizontal coordinate through updateFromHorizontalPosition. Variant 1
 * sets activeState to true and maps the full position and two-part size through
 * updateFromTouchPosition.
 */
package app.fan;

import G.d0_2;
import G.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.compose.UiHelpersKt;

public final class ModeChangeHandler implements Function1 {

    public final int variant;

    public final l0.C_2 inputScope;

    public final d0_2 activeState;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final d0_2 valueState;

    public final h0_2 stepState;

    public final d0_2 lastValueState;

    /**
     * Builds variant 0. Only the parameter order, with the haptic helper before activeState, tells
     * it apart from the other constructor.
     */
    public ModeChangeHandler(l0.C_2 inputScope, HapticFeedbackHelper hapticFeedbackHelper, d0_2 activeState, d0_2 valueState, h0_2 stepState, d0_2 lastValueState) {
        this.variant = 0;
        this.inputScope = inputScope;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.activeState = activeState;
        this.valueState = valueState;
        this.stepState = stepState;
        this.lastValueState = lastValueState;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Y.d_2 offsetValue = (Y.d_2) obj;
        switch (variant) {
            case 0:
                // Only the float from Y.d_2.d and the upper 32 bits of the size are used.
                // activeState goes in the slot SettingsChangeHandler fills with its start-value
                // state, and it is not set here.
                float x = Y.d_2.d(offsetValue.a);
                int size = (int) (this.inputScope.m >> 32);
                ControlsKt.updateFromHorizontalPosition(this.hapticFeedbackHelper, this.activeState, this.valueState, this.stepState, this.lastValueState, x, size);
                return Unit.INSTANCE;
            default:
                // Set first, so activeState already reads true when the position update runs.
                this.activeState.setValue(Boolean.TRUE);
                long position = offsetValue.a;
                long size2 = this.inputScope.m;
                UiHelpersKt.updateFromTouchPosition(this.hapticFeedbackHelper, this.valueState, this.stepState, this.lastValueState, position, Y.b_2.k((int) (size2 >> 32), (int) (size2 & 4294967295L)));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1, with activeState before the haptic helper.
     */
    public ModeChangeHandler(l0.C_2 inputScope, d0_2 activeState, HapticFeedbackHelper hapticFeedbackHelper, d0_2 valueState, h0_2 stepState, d0_2 lastValueState) {
        this.variant = 1;
        this.inputScope = inputScope;
        this.activeState = activeState;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.valueState = valueState;
        this.stepState = stepState;
        this.lastValueState = lastValueState;
    }
}
