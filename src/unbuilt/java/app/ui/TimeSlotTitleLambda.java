/*
 * Writes a title made of a day label taken from ScheduleComponents.dayLabels plus a fixed suffix,
 * unless the skip case applies.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeSlotTitleLambda implements Function2 {
    public final int slotIndex;

    public TimeSlotTitleLambda(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // slotIndex is one-based
            String title = ScheduleComponents.dayLabels.get(slotIndex - 1) + " \u00b7 Yeni Zaman Dilimi";
            // slotIndex 1 reads the first label; 0 or a value above the list size throws
            // IndexOutOfBoundsException when the title is built.
            D.x0_2.b(title, null, 0L, a.a_2.F(18), null, F0.m_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        }
        return Unit.INSTANCE;
    }
}
