/*
 * Replays UiHelpersKt.PowerSwitchBar with a stored enabled state and change callback whenever it
 * is invoked with a composer. Before the call it forces bit 0 of the stored flags and passes them
 * through G.d_2.T.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class PowerSwitchBarLambda implements Function2 {

    /**
     * Captured at construction, so every invoke draws with this fixed value rather than a fresh
     * one.
     */
    public final boolean enabled;
    public final Function1 onChange;
    public final int flags;

    public PowerSwitchBarLambda(boolean enabled, Function1 onChange, int flags) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        int updatedFlags = G.d_2.T(this.flags | 1);
        UiHelpersKt.PowerSwitchBar(this.enabled, this.onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
