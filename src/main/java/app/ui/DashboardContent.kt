/*
 * Builds the dashboard as a lazy vertical list whose card order is fixed but whose membership
 * depends on state. The simulation banner and controls appear only in SIMULATION transport mode.
 * showExtras gates the device setup card and the extras section. The weekly rules card appears
 * only when there are rules, and most parameters pass straight through to the cards.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyColumn
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TransportMode
import app.climate.state.ClimateUiState
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors

@Composable
fun DashboardContent(state: ClimateUiState, theme: LuxuryThemeColors, showExtras: Boolean, config: Esp8266Config, headerSlot: (TransportMode) -> Unit, uiSettings: HapticFeedbackHelper, onStatusClick: () -> Unit, hostSync: (String, Int) -> Unit, hostState: MutableState<String>, hostInput: MutableState<String>, onSettingsClick: () -> Unit, onModeChange: () -> Unit, modeSection: (Float) -> Unit, onTariffClick: () -> Unit, onAlertClick: () -> Unit) {
    LazyColumn(contentPadding = PaddingValues(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 110.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        item { SettingsContentLambda(theme, 1).invoke(this) }
        if (state.transportMode == TransportMode.SIMULATION) item { SettingsContentLambda(theme, 2).invoke(this) }
        item { ConnectionCard(state, theme, headerSlot) }
        // The setup card receives the host sync callback and both host text states; this function
        // never reads them itself.
        if (showExtras) item { ControlPanelContent(config, state, uiSettings, onStatusClick, theme, hostSync, hostState, hostInput, onSettingsClick, onModeChange, 1).invoke(this, currentComposer, 0) }
        if (state.transportMode == TransportMode.SIMULATION) item { OutdoorWeatherContent(state, theme, modeSection, 1).invoke(this, currentComposer, 0) }
        if (state.transportMode == TransportMode.SIMULATION) item { TransportItem(state, theme.accentGlow.value.toLong()).invoke(this, currentComposer, 0) }
        if (showExtras) item { SettingsContentLambda(theme, 4).invoke(this) }
        item { PacketCardItem(state, theme, uiSettings, onTariffClick) }
        if (state.commandLog.isNotEmpty()) item { CommandLogItem(state, theme, onAlertClick) }
    }
}
