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
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import app.fan.AcIconCanvasDrawer
import app.theme.LocalAppSettings
import app.theme.LuxuryMotion
import androidx.compose.ui.unit.dp
import com.lorrinia.mszap25vg.model.AcState
import androidx.compose.runtime.Composer
import animation.runComposable
import app.climate.state.ClimateUiState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.fan.rememberHapticFeedbackHelper
import app.ui.DashboardContent
import app.ui.CircularButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.ui.Alignment
import app.ui.PortSyncSuspend
import app.ui.hostSync
import kotlinx.coroutines.CoroutineScope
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

    /**
     * The room from above, drawn by AcIconCanvasDrawer: the unit's air leaves at the wide vane's
     * angle (two streams for the wide spread) and reaches further the faster the fan runs.
     */
    @Composable
    fun roomPlan(acState: AcState, accent: Color) {
        val colors = LocalAppColors.current
        val motion = LocalAppSettings.current.animationsEnabled
        val accentState = animateColorAsState(accent, LuxuryMotion.colorSpec(motion), label = "planAccent")
        val flow = animateFloatAsState(if (acState.powerOn) 1f else 0f, LuxuryMotion.dimSpec(400, motion), label = "planFlow")
        val swing = animateFloatAsState(acState.wideVane.horizontalAngleDeg, LuxuryMotion.springFor(motion), label = "planSwing")
        val path = remember { Path() }
        val drawer = AcIconCanvasDrawer(colors, acState, LocalDensity.current.density, accentState, flow, path, swing)
        Canvas(Modifier.fillMaxWidth().height(150.dp)) { drawer(this) }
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
    val colors = LocalAppColors.current
    val haptics = rememberHapticFeedbackHelper()
    val config = uiState.espConfig
    val hostText = remember { mutableStateOf(config.host) }
    val portText = remember { mutableStateOf(config.port.toString()) }
    // The fields follow the saved host and port (a scan that finds the bridge changes them).
    LaunchedEffect(config.host) { hostSync(config, hostText) }
    LaunchedEffect(config.port) {
        @Suppress("UNCHECKED_CAST")
        (PortSyncSuspend(config, portText as MutableState<Any?>, null) as suspend (CoroutineScope) -> Unit)(this)
    }
    Box {
        DashboardContent(
            uiState, colors, uiState.transportMode == TransportMode.ESP8266_WIFI_IR, config, onSelectTransportMode, haptics,
            onSendTestBeep, onUpdateEspConfig, hostText, portText, onScanForEsp, onTestEspConnection,
            onSetSimulatedOutdoorTemp, onForceTransmit, onClearLog,
        )
        // The link to the settings tab sits beside the title.
        Box(Modifier.align(Alignment.TopEnd).padding(top = 22.dp, end = 18.dp)) {
            CircularButton(Icons.Rounded.Settings, "Ayarları Aç", onOpenSettingsTab)
        }
    }
}
