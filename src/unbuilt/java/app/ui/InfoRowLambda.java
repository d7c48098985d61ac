/*
 * Captures the arguments of UiHelpersKt.InfoRow: an f0.f_2 value, title and subtitle strings, an
 * enabled flag and a one-argument click callback. It reissues that call with the supplied composer
 * each time it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class InfoRowLambda implements Function2 {

    public final f0.f_2 state;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;

    public InfoRowLambda(f0.f_2 state, String title, String subtitle, boolean enabled, Function1 onClick, int flags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 of the stored flags is set, so for instance 0 becomes 1. G.d_2.T then produces the
        // value InfoRow receives.
        int updatedFlags = G.d_2.T(this.flags | 1);
        UiHelpersKt.InfoRow(this.state, this.title, this.subtitle, this.enabled, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
