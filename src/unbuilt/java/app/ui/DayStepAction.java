/*
 * Steps an int state down by one when direction is 0, or up by one otherwise. The result is kept
 * within 16 to 31.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DayStepAction implements Function0 {
    public final int direction;
    public final G.h0_2 day;

    public DayStepAction(G.h0_2 state, int direction) {
        this.direction = direction;
        this.day = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        G.h0_2 state = this.day;
        // Reading the field makes sure ScheduleComponents is initialised.
        List list = ScheduleComponents.dayLabels;
        switch (this.direction) {
            case 0:
                // 16 stays 16, and a value of 10 jumps straight to 16 rather than to 9.
                int lower = state.g() - 1;
                if (lower < 16) {
                    lower = 16;
                }
                state.h(lower);
                break;
            default:
                // 31 stays 31, and a value of 40 drops to 31.
                int higher = state.g() + 1;
                if (higher > 31) {
                    higher = 31;
                }
                state.h(higher);
                break;
        }
        return unit;
    }
}
