/*
 * Builds the dashboard as a lazy vertical list whose card order is fixed but whose membership
 * depends on state. The simulation banner and controls appear only in SIMULATION transport mode.
 * showExtras gates the device setup card and the extras section. The weekly rules card appears
 * only when there are rules, and most parameters pass straight through to the cards.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyColumn
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TransportMode
import app.climate.state.ClimateUiState
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors

@Composable
fun DashboardContent(state: ClimateUiState, theme: LuxuryThemeColors, showExtras: Boolean, config: Esp8266Config, headerSlot: (Esp8266Config) -> Unit, uiSettings: HapticFeedbackHelper, onStatusClick: () -> Unit, hostSync: (String, String) -> Unit, hostState: MutableState<String>, hostInput: MutableState<String>, onSettingsClick: () -> Unit, onModeChange: () -> Unit, modeSection: (Float) -> Unit, onTariffClick: () -> Unit, onAlertClick: () -> Unit) {
    LazyColumn {
        item { DashboardHeader(theme) }
        if (state.transportMode == TransportMode.SIMULATION) item { SimulationBanner(theme) }
        item { ConnectionCard(state, config, theme, headerSlot) }
        // The setup card receives the host sync callback and both host text states; this function
        // never reads them itself.
        if (showExtras) item { DeviceSetupCard(config, state, uiSettings, onStatusClick, theme, hostSync, hostState, hostInput, onSettingsClick, onModeChange) }
        if (state.transportMode == TransportMode.SIMULATION) item { SimulationControls(state, theme, modeSection) }
        if (showExtras) item { ExtrasSection(theme) }
        item { StatusCard(state, theme, uiSettings, onTariffClick) }
        if (state.weeklyRules.isNotEmpty()) item { WeeklyRulesCard(state, theme, onAlertClick) }
    }
}
