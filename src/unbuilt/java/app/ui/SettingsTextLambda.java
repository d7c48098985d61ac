/*
 * Forwards its captured title, enabled flag, id, callback and options to
 * ScheduleComponents.OptionRow with the composer, one call per invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsTextLambda implements Function2 {
    public final int flags;
    public final long id;
    public final Function0 onChange;
    public final S.o_2 options;
    public final String title;
    public final boolean enabled;

    public SettingsTextLambda(String title, boolean enabled, long id, Function0 onChange, S.o_2 options, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.id = id;
        this.onChange = onChange;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before G.d_2.T: flags 4 becomes 5, and 5 stays 5.
        int changed = G.d_2.T(flags | 1);
        String text = title;
        Function0 action = onChange;
        S.o_2 modifier = options;
        ScheduleComponents.OptionRow(text, enabled, id, action, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
