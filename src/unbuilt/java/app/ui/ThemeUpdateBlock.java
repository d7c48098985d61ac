/*
 * Holds one of three deferred composable calls, chosen by kind, and runs it when invoked with a
 * composer. Kind 0 draws ModeScreen.InfoText from two strings. Kind 1 draws
 * ScheduleComponents.IconActionButton. Any other kind wraps content in AppTheme.AppTheme with
 * stored settings. What payload and callback must hold depends on kind.
 */
package app.ui;

import app.theme.AppTheme;
import com.lorrinia.mszap25vg.model.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.screens.ModeScreen;

public final class ThemeUpdateBlock implements Function2 {

    /**
     * Selects the branch in invoke. Every value other than 0 and 1 takes the theme branch.
     */
    public final int kind;
    public final Object payload;
    public final Object callback;
    public final int flags;

    /**
     * The parameter order differs from the field order: flags comes first here.
     */
    public ThemeUpdateBlock(int flags, int kind, Object payload, Object callback) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        switch (this.kind) {
            case 0: {
                ((Number)changedArg).intValue();
                int updatedFlags = G.d_2.T(this.flags | 1);
                // Both payload and callback are cast to String in this case, so kind 0 with
                // non-string objects throws ClassCastException.
                ModeScreen.InfoText((String)this.payload, (String)this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number)changedArg).intValue();
                int updatedFlags = G.d_2.T(this.flags | 1);
                ScheduleComponents.IconActionButton((f0.f_2)this.payload, (Function0)this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number)changedArg).intValue();
                int updatedFlags = G.d_2.T(this.flags | 1);
                // In the default case, callback carries the O.b_2 content and payload carries the
                // AppSettings.
                O.b_2 content = (O.b_2) this.callback;
                AppTheme.AppTheme((AppSettings)this.payload, content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
