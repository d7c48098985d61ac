/*
 * Queries device status under the command mutex and merges the answer into telemetry and
 * connection config in one state update, then shows the status message.
 */
package app.climate.state

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

suspend fun statusRefreshContinuation(owner: ClimateViewModel) {
    owner.uiState.update { it.copy(isTestingEsp = true) }
    val check = owner.commandMutex.withLock {
        owner.esp8266Transport.checkStatus(owner.uiState.value.espConfig)
    }
    owner.uiState.update { state ->
        val sensor = check.sensorTemp
        // A reported temperature marks the sensor present, and humidity falls back to the old
        // value when missing; for example, temp 24 with no humidity keeps the prior humidity
        // reading.
        val tele = if (sensor != null) {
            state.telemetry.copy(
                indoorTemp = sensor,
                indoorHumidity = check.sensorHumidity?.toFloat() ?: state.telemetry.indoorHumidity,
                isLiveSensorData = true
            )
        } else {
            // isLiveSensorData becomes false, and the earlier indoor values are kept.
            state.telemetry.copy(isLiveSensorData = false)
        }
        state.copy(
            telemetry = tele,
            espConfig = state.espConfig.copy(
                irPinLabel = check.irPin ?: state.espConfig.irPinLabel,
                isConnected = check.reachable,
                lastLatencyMs = check.latencyMs,
                lastRssiDbm = check.rssiDbm,
                firmwareVersion = check.firmwareVersion,
                ntpSynced = check.ntpSynced,
                statusMessage = check.message
            ),
            isTestingEsp = false
        )
    }
    owner.showMessage(check.message)
}
