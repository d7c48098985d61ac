/*
 * One click handler class whose mode picks what a click does. Constructor two stores a haptic
 * helper in target, a callback and a value. Modes 0, 1 and 3 give haptic feedback and pass a value
 * to the callback; mode 4 clears a boolean state first. Any other mode steps a page index or
 * finishes. Constructor one always gives mode 2, which sets a mode state and resets the
 * temperature without haptics.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import app.fan.HapticFeedbackHelper;
import com.lorrinia.mszap25vg.model.AcMode;
import com.lorrinia.mszap25vg.model.FanSpeed;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickAction implements Function0 {
    public final int mode;

    public final Object value;

    public final Object target;

    public final Object callback;

    /**
     * Mode 2 is fixed here, and target and callback hold state holders instead of a helper and a
     * function.
     */
    public ClickAction(AcMode acMode, MutableState modeState, MutableIntState temperatureState) {
        this.mode = 2;
        this.value = acMode;
        this.target = modeState;
        this.callback = temperatureState;
    }

    /**
     * value, target and callback must match what the chosen mode casts them to, or invoke throws
     * ClassCastException.
     */
    public ClickAction(HapticFeedbackHelper hapticFeedbackHelper, Function function, Object obj, int mode) {
        this.mode = mode;
        this.target = hapticFeedbackHelper;
        this.callback = function;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object value = this.value;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                ((HapticFeedbackHelper) target).performTick();
                ((Function1) callback).invoke((AcMode) value);
                break;
            case 1:
                ((HapticFeedbackHelper) target).performTick();
                ((Function1) callback).invoke((FanSpeed) value);
                break;
            case 2:
                List list = ScheduleComponents.dayLabels;
                MutableState modeState = (MutableState) target;
                AcMode acMode = (AcMode) value;
                // The temperature is reset to the mode's default on every pick, so any earlier
                // temperature is replaced.
                modeState.setValue(acMode);
                ((MutableIntState) callback).setIntValue(acMode.getDefaultTemp());
                break;
            case 3:
                ((HapticFeedbackHelper) target).performKeyTap();
                List list2 = ScheduleComponents.dayLabels;
                // days 1..7
                ((Function2) callback).invoke(((MutableIntState) value).getIntValue(), kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(1, 7)));
                break;
            case 4:
                ((MutableState) value).setValue(Boolean.FALSE);
                ((HapticFeedbackHelper) target).performStrongClick();
                ((Function0) callback).invoke();
                break;
            default:
                ((HapticFeedbackHelper) target).performTick();
                MutableIntState pageState = (MutableIntState) value;
                // On the last page finish, otherwise advance
                if (pageState.getIntValue() == kotlin.collections.CollectionsKt.getLastIndex(WelcomeScreen.features)) {
                    ((Function0) callback).invoke();
                } else {
                    // The % keeps the next index below features.size(); an empty list would make
                    // the size zero and throw ArithmeticException.
                    pageState.setIntValue((pageState.getIntValue() + 1) % WelcomeScreen.features.size());
                }
                break;
        }
        return unit;
    }
}
