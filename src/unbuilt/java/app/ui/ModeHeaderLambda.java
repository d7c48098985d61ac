/*
 * Defers a call to ModeScreen.LabeledTextField with a title, a change callback, a subtitle, an
 * S.o_2 modifier and three integers. Of the integers, only changed is adjusted per call. flags and
 * extraFlags travel through unmodified in their own argument slots.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.screens.ModeScreen;

public final class ModeHeaderLambda implements Function2 {

    public final String title;
    public final Function1 onChange;
    public final String subtitle;
    public final S.o_2 modifier;
    public final int flags;
    /**
     * This, not flags, is the value that gets bit 0 set and goes through G.d_2.T in invoke.
     */
    public final int changed;
    public final int extraFlags;

    public ModeHeaderLambda(String title, Function1 onChange, String subtitle, S.o_2 modifier, int flags, int changed, int extraFlags) {
        this.title = title;
        this.onChange = onChange;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        int updatedFlags = G.d_2.T(this.changed | 1);
        String title = this.title;
        Function1 onChange = this.onChange;
        String subtitle = this.subtitle;
        S.o_2 modifier = this.modifier;
        int flags = this.flags;
        int extraFlags = this.extraFlags;
        // The argument order is title, onChange, subtitle, modifier, flags, composer, the adjusted
        // changed value, then extraFlags. The constructor takes flags before changed, so swapping
        // them at a call site silently changes what LabeledTextField receives.
        ModeScreen.LabeledTextField(title, onChange, subtitle, modifier, flags, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
