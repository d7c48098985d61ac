/*
 * Wraps a SettingsContentLambda built from the stored colors into content and hands onClick plus
 * that content to D.i0_2.c. The skip case is the same as elsewhere: the int's low two bits equal 2
 * and composer.getSkipping() is true. Unlike ScaffoldSwitchLambda, onClick goes through directly, with no
 * cached wrapper and no haptic step.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.theme.LuxuryThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    /**
     * 0 selects the first branch; any other value behaves as the second.
     */
    public final int mode;
    public final Function0 onClick;
    public final LuxuryThemeColors label;

    public ButtonLambda(Function0 onClick, LuxuryThemeColors label, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LuxuryThemeColors colors = label;
                    // The two branches differ only in the O.g_2.b key and the content selector, 5
                    // here and 7 below.
                    ComposableLambda lambda = O.g_2.b(725502744, new SettingsContentLambda(colors, 5), composer);
                    D.i0_2.c(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    LuxuryThemeColors colors = label;
                    ComposableLambda lambda = O.g_2.b(-1288131387, new SettingsContentLambda(colors, 7), composer2);
                    D.i0_2.c(onClick, null, false, null, null, null, null, null, null, lambda, composer2, 805306368);
                }
                return Unit.INSTANCE;
        }
    }
}
