/*
 * Moves a time held in two int states 15 minutes back when direction is 0, or forward for any
 * other value. It wraps across midnight. The result is written back as hour, then minute.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeStepAction implements Function0 {
    public final int direction;
    public final G.h0_2 hour;
    public final G.h0_2 minute;

    public TimeStepAction(G.h0_2 hourState, G.h0_2 minuteState, int direction) {
        this.direction = direction;
        this.hour = hourState;
        this.minute = minuteState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        G.h0_2 minuteState = this.minute;
        G.h0_2 hourState = this.hour;
        // Reading the field makes sure ScheduleComponents is initialised.
        List list = ScheduleComponents.dayLabels;
        switch (this.direction) {
            case 0:
                // 15 minutes back (1440 - 15), wrapping around midnight
                int earlier = (hourState.g() * 60) + minuteState.g() + 1425;
                // Example: 00:05 gives 5 + 1425 = 1430, which is 23:50. Adding 1425 instead of
                // subtracting 15 keeps the sum non-negative, so % never gives a negative value.
                hourState.h((earlier % 1440) / 60);
                minuteState.h((earlier % 1440) % 60);
                break;
            default:
                // 15 minutes forward, wrapping around midnight
                int later = (hourState.g() * 60) + minuteState.g() + 15;
                // Example: 23:50 gives 1430 + 15 = 1445, and 1445 % 1440 = 5, so 00:05; an
                // out-of-range hour such as 25 is also brought back into 0 to 23.
                hourState.h((later % 1440) / 60);
                minuteState.h((later % 1440) % 60);
                break;
        }
        return unit;
    }
}
