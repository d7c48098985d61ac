/*
 * Forwards dayIndex, onRemove and onChange to ScheduleComponents.DayRuleSection with the composer.
 * flags has bit 0 set on the way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResetLambda implements Function2 {
    public final int dayIndex;
    public final int flags;
    public final Function1 onChange;
    public final Function0 onRemove;

    public ResetLambda(int dayIndex, Function0 onRemove, Function1 onChange, int flags) {
        this.dayIndex = dayIndex;
        this.onRemove = onRemove;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // flags | 1 turns 0 into 1 and leaves odd values as they are.
        ScheduleComponents.DayRuleSection(dayIndex, onRemove, onChange, composer, G.d_2.T(flags | 1));
        return Unit.INSTANCE;
    }
}
