/*
 * Draws one of two simple items, and mode decides both the branch and how value is cast. Mode 0
 * draws an icon tinted with the theme's accent glow. Any other mode writes a title for a pending
 * thermal switch.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;

import app.climate.state.PendingThermalSwitch;
import app.theme.LuxuryThemeColors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ShieldKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int mode;
    /**
     * LuxuryThemeColors for mode 0, PendingThermalSwitch otherwise; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object value;

    public TextLambda(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = ShieldKt.getShield(Icons.Rounded.INSTANCE);
                    LuxuryThemeColors colors = (LuxuryThemeColors) value;
                    // The icon from L1.j_2.t() gets a c_2.g(Modifier, 28) modifier and
                    // colors.accentGlow, with 432 as the last int.
                    D.G_2.a(icon, null, androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 28), colors.getAccentGlow(), composer, 432);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    PendingThermalSwitch pendingSwitch = (PendingThermalSwitch) value;
                    // The display name of targetMode comes first, then a fixed suffix; a null
                    // targetMode throws NullPointerException here.
                    String title = pendingSwitch.getTargetMode().getDisplayName() + " Moduna Ge\u00e7ilsin mi?";
                    D.x0_2.b(title, null, 0L, a.a_2.F(17), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
        }
    }
}
