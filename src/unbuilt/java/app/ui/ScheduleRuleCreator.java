/*
 * Creates one WeeklyScheduleRule when invoked and passes it to onCreate. The hour, minute, enabled
 * flag, mode and temperature are read from the state holders at that moment, not when this object
 * was built. The object is built and cached by ScheduleEditorLambda, so it may run long after
 * construction.
 */
package app.ui;

import com.lorrinia.mszap25vg.model.AcMode;
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduleRuleCreator implements Function0 {
    public final int index;
    public final G.h0_2 startHour;
    public final G.h0_2 startMinute;
    public final G.h0_2 temperatureState;
    public final G.d0_2 enabledState;
    public final Function1 onCreate;
    public final G.d0_2 modeState;

    public ScheduleRuleCreator(Function1 onCreate, int index, G.h0_2 startHour, G.h0_2 startMinute, G.d0_2 enabledState, G.d0_2 modeState, G.h0_2 temperatureState) {
        this.onCreate = onCreate;
        this.index = index;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.enabledState = enabledState;
        this.modeState = modeState;
        this.temperatureState = temperatureState;
    }

    @Override
    public final Object invoke() {
        WeeklyScheduleRule weeklyScheduleRule;
        long currentTimeMillis = System.currentTimeMillis();
        int dayIndex = index;
        // Example: index 3 at a clock value of 5000 gives rule_3_5000; two rules for the same day
        // made in the same millisecond get equal ids.
        String ruleId = "rule_" + dayIndex + "_" + currentTimeMillis;
        // Reading the field makes sure ScheduleComponents is initialised.
        List list = ScheduleComponents.dayLabels;
        // The third and fourth arguments are always 0 and true. A null in enabledState would pass
        // straight into the rule, since the Boolean is not unboxed here.
        weeklyScheduleRule = new WeeklyScheduleRule(
                ruleId,
                dayIndex,
                0,
                true,
                startHour.g(),
                startMinute.g(),
                (Boolean) enabledState.getValue(),
                (AcMode) modeState.getValue(),
                temperatureState.g()
        );
        // onCreate gets the rule before Unit is returned; if it throws, the exception propagates
        // to the caller.
        onCreate.invoke(weeklyScheduleRule);
        return Unit.INSTANCE;
    }
}
