/*
 * The hardware tab screen (transport, ESP8266 bridge, live IR frame, command log, simulation). The
 * tab renderer calls it with an explicit composer through ModeScreen.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import androidx.compose.runtime.Composer
import animation.runComposable
import app.climate.state.ClimateUiState
import app.climate.ui.TabList
import app.fan.TitleWithSubtitle
import com.lorrinia.mszap25vg.model.TransportMode

object ModeScreen {
    fun modeScreen(
        uiState: ClimateUiState, onSelectTransportMode: (TransportMode) -> Unit, onUpdateEspConfig: (String, Int) -> Unit,
        onTestEspConnection: () -> Unit, onSendTestBeep: () -> Unit, onScanForEsp: () -> Unit, onForceTransmit: () -> Unit,
        onClearLog: () -> Unit, onSetSimulatedOutdoorTemp: (Float) -> Unit, onOpenSettingsTab: () -> Unit,
        composer: Composer, changed: Int,
    ) = runComposable(composer) {
        ScreenContent(
            uiState, onSelectTransportMode, onUpdateEspConfig, onTestEspConnection, onSendTestBeep, onScanForEsp,
            onForceTransmit, onClearLog, onSetSimulatedOutdoorTemp, onOpenSettingsTab,
        )
    }

    /** One row of the KY-005 wiring table: the module pin and the NodeMCU pin it goes to. */
    @Composable
    fun wireRow(pin: String, target: String) {
        val colors = LocalAppColors.current
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(pin, color = colors.textPrimary, fontSize = 12.sp)
            Text(target, color = colors.accentGlow, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The hardware tab. */
@Composable
fun ScreenContent(
    uiState: ClimateUiState, onSelectTransportMode: (TransportMode) -> Unit, onUpdateEspConfig: (String, Int) -> Unit,
    onTestEspConnection: () -> Unit, onSendTestBeep: () -> Unit, onScanForEsp: () -> Unit, onForceTransmit: () -> Unit,
    onClearLog: () -> Unit, onSetSimulatedOutdoorTemp: (Float) -> Unit, onOpenSettingsTab: () -> Unit,
) {
    TabList {
        item { TitleWithSubtitle("Donanım", uiState.transportMode.title) }
    }
}
