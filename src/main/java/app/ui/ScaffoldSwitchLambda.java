/*
 * Holds two Compose-style content bodies, and mode picks which one runs. Each body takes a
 * composer and an int. It either only calls composer.skipToGroupEnd(), or it builds a click action, caches it
 * through the composer, wraps theme-based content with O.g_2.b and passes both to D.i0_2.c. The
 * cached action is rebuilt only when composer.changedInstance(controller) | composer.changed(onClick) is true or the
 * stored value is the Composer.Companion.getEmpty() marker. Otherwise the stored instance is reused. device is cast
 * differently per mode, so callers must pair the mode with a matching object.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;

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
     * Must be a PendingThermalSwitch when mode is 0 and a MutableState for any other mode, or invoke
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
                Composer composer = (Composer) obj;
                // Only bits 0 and 1 of the int are tested: 2 or 6 mask to 2, and if composer.getSkipping()
                // is also true the body is just composer.skipToGroupEnd(); 3 masks to 3 and the full body runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(865253925);
                    // The non-short-circuit | makes both composer calls run every time, even when
                    // the first already returns true.
                    boolean changedInstance = composer.changedInstance(controller) | composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // A new runner is built from controller, onClick and the constant 13, then
                        // stored with composer.d0 before it is used.
                        action = new HapticActionRunner(controller, onClick, 13);
                        composer.updateRememberedValue(action);
                    } else {
                        action = (Function0) rememberedValue;
                    }
                    // composer.startReplaceGroup(...) above and composer.endReplaceGroup() here both run whichever way the
                    // cache test went.
                    composer.endReplaceGroup();
                    LuxuryThemeColors colors = theme;
                    PendingThermalSwitch pendingSwitch = (PendingThermalSwitch) device;
                    ComposableLambda content = O.g_2.b(2130694422, new AnimatedPanelContent(pendingSwitch, colors), composer);
                    D.i0_2.c(action, null, false, null, null, null, null, null, null, content, composer, 805306368);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(1938331796);
                    boolean changedInstance = composer2.changedInstance(controller) | composer2.changed(onClick);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // ClickAction mode 4 sets device to false, performs a strong click, then
                        // calls onClick.
                        action = new ClickAction(controller, onClick, (MutableState) device, 4);
                        composer2.updateRememberedValue(action);
                    } else {
                        action = (Function0) rememberedValue;
                    }
                    composer2.endReplaceGroup();
                    LuxuryThemeColors colors = theme;
                    // Unlike mode 0, the content here depends only on the theme, through
                    // SettingsContentLambda selector 10.
                    ComposableLambda content = O.g_2.b(-2025041129, new SettingsContentLambda(colors, 10), composer2);
                    D.i0_2.c(action, null, false, null, null, null, null, null, null, content, composer2, 805306368);
                }
                return Unit.INSTANCE;
        }
    }
}
