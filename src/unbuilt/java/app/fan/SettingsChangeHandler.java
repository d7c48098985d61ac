/*
 * Handles a pointer offset on a horizontal control by setting activeState to true and then calling
 * updateFromHorizontalPosition. That call gets the float from Y.d_2.d, the upper 32 bits of the
 * input scope's size, and the start, current, step and last-value states.
 */
package app.fan;

import G.d0_2;
import G.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsChangeHandler implements Function1 {

    public final l0.C_2 inputScope;

    public final d0_2 activeState;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final d0_2 startValueState;

    public final d0_2 valueState;

    public final h0_2 stepState;

    public final d0_2 lastValueState;

    public SettingsChangeHandler(l0.C_2 inputScope, d0_2 activeState, HapticFeedbackHelper hapticFeedbackHelper, d0_2 startValueState, d0_2 valueState, h0_2 stepState, d0_2 lastValueState) {
        this.inputScope = inputScope;
        this.activeState = activeState;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.startValueState = startValueState;
        this.valueState = valueState;
        this.stepState = stepState;
        this.lastValueState = lastValueState;
    }

    @Override
    public final Object invoke(Object obj) {
        Y.d_2 offsetValue = (Y.d_2) obj;
        G.z_2 localHazeState = ControlsKt.LocalHazeState;
        // Set before the update call, so activeState is already true while the value changes.
        this.activeState.setValue(Boolean.TRUE);
        float x = Y.d_2.d(offsetValue.a);
        // Only the upper half of the packed size is used as the width. For 0x00000190000000C8 that
        // is 400.
        int size = (int) (this.inputScope.m >> 32);
        ControlsKt.updateFromHorizontalPosition(this.hapticFeedbackHelper, this.startValueState, this.valueState, this.stepState, this.lastValueState, x, size);
        return Unit.INSTANCE;
    }
}
