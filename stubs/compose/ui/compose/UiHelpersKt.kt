/*
 * Bridges for compiled code that calls the app's own composables through the facade name
 * UiHelpersKt with an explicit composer: HeaderBar and ActionButton (a round icon button).
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import animation.runComposable
import app.climate.state.ClimateUiState

object UiHelpersKt {
    fun HeaderBar(state: ClimateUiState, onOpenHardware: () -> Unit, onTogglePower: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { app.ui.HeaderBar(state, onOpenHardware, onTogglePower) }

    fun ActionButton(icon: ImageVector, description: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { app.ui.CircularButton(icon, description, onClick) }
}
