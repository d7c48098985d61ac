/*
 * Draws a clickable item whose click creates a schedule rule. The click handler is a
 * ScheduleRuleCreator cached through the composer. It is rebuilt only when composer.f(onCreate) |
 * composer.d(index) is true or nothing is stored yet (the G.l_2.a marker). The five state holders
 * are captured in whichever creator is current, and the content comes from SettingsContentLambda
 * selector 6 built on the theme.
 */
package app.ui;

import app.theme.LuxuryThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScheduleEditorLambda implements Function2 {
    public final int index;
    public final G.h0_2 startHour;
    public final G.h0_2 startMinute;
    public final G.h0_2 temperatureState;
    public final G.d0_2 enabledState;
    public final Function1 onCreate;
    public final G.d0_2 modeState;
    public final LuxuryThemeColors theme;

    public ScheduleEditorLambda(Function1 onCreate, int index, G.h0_2 startHour, G.h0_2 startMinute, G.d0_2 enabledState, G.d0_2 modeState, G.h0_2 temperatureState, LuxuryThemeColors theme) {
        this.onCreate = onCreate;
        this.index = index;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.enabledState = enabledState;
        this.modeState = modeState;
        this.temperatureState = temperatureState;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // Low two bits equal 2 plus a true composer.B() means only composer.P() runs, so no
        // creator is looked up or built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(1376124824);
            // The | runs both checks every time; the state holders take no part in the test.
            boolean changed = composer.f(onCreate) | composer.d(index);
            Object remembered = composer.K();
            if (changed || remembered == G.l_2.a) {
                // The new creator is stored with composer.d0, so later passes with the same
                // onCreate and index get it back from composer.K().
                remembered = new ScheduleRuleCreator(onCreate, index, startHour, startMinute, enabledState, modeState, temperatureState);
                composer.d0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // composer.p(false) follows U(...) on both cache paths.
            composer.p(false);
            LuxuryThemeColors colors = this.theme;
            O.b_2 content = O.g_2.b(-743258813, new SettingsContentLambda(colors, 6), composer);
            D.i0_2.c(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368);
        }
        return Unit.INSTANCE;
    }
}
