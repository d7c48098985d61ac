/*
 * Replays UiHelpersKt.ThemedBackground with a stored AppThemeStyle, enabled and selected booleans,
 * a click callback and an S.o_2 style. Each invoke copies the fields to locals and sets bit 0 of
 * the stored flags before running them through G.d_2.T. It then forwards all the values together
 * with the supplied composer.
 */
package app.ui;

import com.lorrinia.mszap25vg.model.AppThemeStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class ThemedBackgroundLambda implements Function2 {

    public final AppThemeStyle theme;
    /**
     * Both booleans are final, so drawing with new values needs a new instance.
     */
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final S.o_2 style;
    public final int flags;

    public ThemedBackgroundLambda(AppThemeStyle theme, boolean enabled, boolean selected, Function0 onClick, S.o_2 style, int flags) {
        this.theme = theme;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        int updatedFlags = G.d_2.T(this.flags | 1);
        AppThemeStyle theme = this.theme;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        S.o_2 style = this.style;
        UiHelpersKt.ThemedBackground(theme, enabled, selected, onClick, style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
