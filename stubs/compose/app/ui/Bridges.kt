/*
 * Bridges for compiled code that calls the app's own composables with an explicit composer:
 * TimerScreen.TimerRow, TopText, TelemetryPanel (its accent packed into a long), ComfortHeader,
 * HeaderBar and CircularButton.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.runComposable

object TimerScreen {
    @Suppress("UNCHECKED_CAST")
    fun TimerRow(label: String, enabled: Boolean, minutesOfDay: Int, onToggle: Function1<*, *>, onTimeChange: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer) {
            app.ui.TimerRow(label, enabled, minutesOfDay, onToggle as (Boolean) -> Unit, onTimeChange as (Int) -> Unit, modifier)
        }
}

fun TopText(text: String, enabled: Boolean, textColor: Any?, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { TopText(text, enabled, D.colorOf(textColor), onClick, modifier) }

fun TelemetryPanel(uiState: app.climate.state.ClimateUiState, accent: Long, composer: Composer, changed: Int) =
    runComposable(composer) { TelemetryPanel(uiState, D.colorOf(accent)) }

fun ComfortHeader(
    econo: Boolean, quietSleep: Boolean, iSave: Boolean, silent: Boolean,
    onEcono: () -> Unit, onSleep: () -> Unit, onISave: () -> Unit, onSaveISave: () -> Unit, onQuiet: () -> Unit,
    composer: Composer, changed: Int,
) = runComposable(composer) { ComfortHeader(econo, quietSleep, iSave, silent, onEcono, onSleep, onISave, onSaveISave, onQuiet) }

fun HeaderBar(state: app.climate.state.ClimateUiState, onOpenHardware: () -> Unit, onTogglePower: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { HeaderBar(state, onOpenHardware, onTogglePower) }

fun CircularButton(icon: androidx.compose.ui.graphics.vector.ImageVector, description: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { CircularButton(icon, description, onClick) }
