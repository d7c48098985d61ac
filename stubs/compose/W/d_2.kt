/*
 * Stands for a class the minifier merged: d_2.F is Modifier.clip; d_2.q calls the app's
 * FeatureToggle with an explicit composer (mask bit 4: no long-click action); o and c the
 * thermostat dial and a step button.
 */
package W

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.FeatureToggle

object d_2 {
    fun F(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** The thermostat dial (o) and a temperature step button (c). */
    fun o(acState: com.lorrinia.mszap25vg.model.AcState, telemetry: com.lorrinia.mszap25vg.model.TelemetryState, transportMode: com.lorrinia.mszap25vg.model.TransportMode,
          accent: Long, onTempChange: (Int) -> Unit, onStep: (Int) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        animation.runComposable(composer) { app.ui.ThermostatDial(acState, telemetry, transportMode, D.colorOf(accent), onTempChange, onStep, modifier ?: Modifier) }

    fun c(icon: ImageVector, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        animation.runComposable(composer) { app.ui.StepButton(icon, enabled, onClick) }

    fun q(label: String, icon: ImageVector, checked: Boolean, onClick: () -> Unit, onLongClick: (() -> Unit)?, composer: Composer, changed: Int, mask: Int) =
        animation.runComposable(composer) { FeatureToggle(label, icon, checked, onClick, if (mask and 16 == 0) onLongClick else null) }
}
