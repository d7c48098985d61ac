/*
 * Defers a call to ModeScreen.IconActionTile with a label, an f0.f_2 value, two booleans, a click
 * callback and an S.o_2 style. It keeps two flag words: flags is adjusted before the call, while
 * extraFlags is passed through untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.screens.ModeScreen;

public final class ModeStepLambda implements Function2 {

    public final String label;
    public final f0.f_2 text;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final S.o_2 style;
    public final int flags;
    /**
     * Forwarded as the final argument without any change, unlike flags.
     */
    public final int extraFlags;

    public ModeStepLambda(String label, f0.f_2 text, boolean enabled, boolean visible, Function0 onClick, S.o_2 style, int flags, int extraFlags) {
        this.label = label;
        this.text = text;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        // Only flags gets bit 0 set and goes through G.d_2.T. extraFlags stays as captured.
        int updatedFlags = G.d_2.T(this.flags | 1);
        String label = this.label;
        f0.f_2 text = this.text;
        S.o_2 style = this.style;
        int extraFlags = this.extraFlags;
        // enabled, visible and onClick are read from the fields directly. The other arguments come
        // from the locals copied just above, which hold the same values.
        ModeScreen.IconActionTile(label, text, enabled, visible, onClick, style, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
