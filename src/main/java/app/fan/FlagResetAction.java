/*
 * Writes to the single captured MutableState state. Depending on variant it clears a boolean, flips it, or
 * stores one of three Tab values.
 */
package app.fan;

import androidx.compose.runtime.MutableState;

import app.ui.Tab;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {

    public final int variant;

    public final MutableState state;

    public FlagResetAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState state = this.state;
        // Variants 0 to 3 and 8 upward write FALSE, so any unexpected value also clears. Variant 4
        // reads the current value as a Boolean and writes its negation, so its state must hold a
        // non-null Boolean. Variants 5, 6 and 7 select AIRFLOW, HARDWARE and SETTINGS, so their
        // state holds a SettingsSection.
        switch (this.variant) {
            case 0: {
                ProvidableCompositionLocal localHazeState = ControlsKt.LocalHazeState;
                state.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 1: {
                ProvidableCompositionLocal localHazeState = ControlsKt.LocalHazeState;
                state.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 2:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 3:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 4:
                // A state holding TRUE becomes FALSE and the reverse. A null or non-Boolean value
                // throws at the cast or unboxing.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unitValue;
            case 5:
                state.setValue(Tab.AIRFLOW);
                return unitValue;
            case 6:
                state.setValue(Tab.HARDWARE);
                return unitValue;
            case 7:
                state.setValue(Tab.SETTINGS);
                return unitValue;
            case 8:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 9:
                state.setValue(Boolean.FALSE);
                return unitValue;
            default:
                state.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
