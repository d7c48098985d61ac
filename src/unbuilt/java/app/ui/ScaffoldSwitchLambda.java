/*
 * Holds two Compose-style content bodies, and mode picks which one runs. Each body takes a
 * composer and an int. It either only calls composer.P(), or it builds a click action, caches it
 * through the composer, wraps theme-based content with O.g_2.b and passes both to D.i0_2.c. The
 * cached action is rebuilt only when composer.h(controller) | composer.f(onClick) is true or the
 * stored value is the G.l_2.a marker. Otherwise the stored instance is reused. device is cast
 * differently per mode, so callers must pair the mode with a matching object.
 */
package app.ui;

import app.climate.state.PendingThermalSwitch;
import app.fan.HapticActionRunner;
import app.fan.HapticFeedbackHelper;
import app.theme.LuxuryThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldSwitchLambda implements Function2 {
    public final int mode;
    public final HapticFeedbackHelper controller;
    public final Function0 onClick;
    /**
     * Must be a PendingThermalSwitch when mode is 0 and a G.d0_2 for any other mode, or invoke
     * throws ClassCastException.
     */
    public final Object device;
    public final LuxuryThemeColors theme;

    public ScaffoldSwitchLambda(HapticFeedbackHelper controller, Function0 onClick, Object device, LuxuryThemeColors theme, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.onClick = onClick;
        this.device = device;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 action;
        switch (this.mode) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // Only bits 0 and 1 of the int are tested: 2 or 6 mask to 2, and if composer.B()
                // is also true the body is just composer.P(); 3 masks to 3 and the full body runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(865253925);
                    // The non-short-circuit | makes both composer calls run every time, even when
                    // the first already returns true.
                    boolean changedInstance = composer.h(controller) | composer.f(onClick);
                    Object rememberedValue = composer.K();
                    if (changedInstance || rememberedValue == G.l_2.a) {
                        // A new runner is built from controller, onClick and the constant 13, then
                        // stored with composer.d0 before it is used.
                        action = new HapticActionRunner(controller, onClick, 13);
                        composer.d0(action);
                    } else {
                        action = (Function0) rememberedValue;
                    }
                    // composer.U(...) above and composer.p(false) here both run whichever way the
                    // cache test went.
                    composer.p(false);
                    LuxuryThemeColors colors = theme;
                    PendingThermalSwitch pendingSwitch = (PendingThermalSwitch) device;
                    O.b_2 content = O.g_2.b(2130694422, new AnimatedPanelContent(pendingSwitch, colors), composer);
                    D.i0_2.c(action, null, false, null, null, null, null, null, null, content, composer, 805306368);
                }
                return Unit.INSTANCE;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    composer2.U(1938331796);
                    boolean changedInstance = composer2.h(controller) | composer2.f(onClick);
                    Object rememberedValue = composer2.K();
                    if (changedInstance || rememberedValue == G.l_2.a) {
                        // ClickAction mode 4 sets device to false, performs a strong click, then
                        // calls onClick.
                        action = new ClickAction(controller, onClick, (G.d0_2) device, 4);
                        composer2.d0(action);
                    } else {
                        action = (Function0) rememberedValue;
                    }
                    composer2.p(false);
                    LuxuryThemeColors colors = theme;
                    // Unlike mode 0, the content here depends only on the theme, through
                    // SettingsContentLambda selector 10.
                    O.b_2 content = O.g_2.b(-2025041129, new SettingsContentLambda(colors, 10), composer2);
                    D.i0_2.c(action, null, false, null, null, null, null, null, null, content, composer2, 805306368);
                }
                return Unit.INSTANCE;
        }
    }
}
