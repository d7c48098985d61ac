/*
 * Bridges for compiled code that calls the app's own composables with an explicit composer:
 * TimerRow, TopText, TelemetryPanel and ThermostatDial (their accent packed into a long),
 * ComfortHeader, HeaderBar, CircularButton, StepButton and FeatureToggle (mask bit 4: no
 * long-click action).
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.runComposable

/**
 * These bridges ignore the changed flags they receive. runComposable invokes each composable
 * through its own lambda with changed 0, so the runtime compares every argument itself instead of
 * relying on the caller's flags the way a direct compiled call would.
 */
@Suppress("UNCHECKED_CAST")
fun TimerRow(label: String, enabled: Boolean, minutesOfDay: Int, onToggle: Function1<*, *>, onTimeChange: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { TimerRow(label, enabled, minutesOfDay, onToggle as (Boolean) -> Unit, onTimeChange as (Int) -> Unit, modifier) }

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

fun ThermostatDial(
    acState: com.lorrinia.mszap25vg.model.AcState, telemetry: com.lorrinia.mszap25vg.model.TelemetryState,
    transportMode: com.lorrinia.mszap25vg.model.TransportMode, accent: Long, onTempChange: (Int) -> Unit, onStep: (Int) -> Unit,
    modifier: Modifier?, composer: Composer, changed: Int,
) = runComposable(composer) { ThermostatDial(acState, telemetry, transportMode, D.colorOf(accent), onTempChange, onStep, modifier ?: Modifier) }

fun StepButton(icon: androidx.compose.ui.graphics.vector.ImageVector, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { StepButton(icon, enabled, onClick) }

fun FeatureToggle(
    label: String, icon: androidx.compose.ui.graphics.vector.ImageVector, checked: Boolean, onClick: () -> Unit,
    onLongClick: (() -> Unit)?, composer: Composer, changed: Int, mask: Int,
) = runComposable(composer) { FeatureToggle(label, icon, checked, onClick, if (mask and 16 == 0) onLongClick else null) }
