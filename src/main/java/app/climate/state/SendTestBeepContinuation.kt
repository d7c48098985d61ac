/*
 * Sends a test beep built from the current AC state under the shared command mutex, then logs the
 * result and copies its success, latency and message into the connection config.
 */
package app.climate.state

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

suspend fun sendTestBeepContinuation(owner: ClimateViewModel) {
    val state = owner.uiState.value.acState
    // The frame and the request use the same state snapshot.
    val irFrame = ClimateViewModel.buildIrFrame(state)

    owner.uiState.update { it.copy(isTestingBeep = true) }
    val result = owner.commandMutex.withLock {
        owner.esp8266Transport.sendTestBeep(state, irFrame, owner.uiState.value.espConfig)
    }
    owner.expandIrLog("Klima Bip Testi", result)
    owner.uiState.update {
        it.copy(
            espConfig = it.espConfig.copy(
                isConnected = result.success,
                lastLatencyMs = result.latencyMs,
                statusMessage = result.message
            ),
            isTestingBeep = false,
        )
    }
    owner.showMessage(result.message)
}
