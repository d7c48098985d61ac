/*
 * Pushes the weekly rules and timer flag to the device under the command mutex, shows the summary,
 * and marks the device reachable on success.
 */
package app.climate.state

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

suspend fun weeklyScheduleSyncContinuation(owner: ClimateViewModel) {
    owner.uiState.update { it.copy(isSyncingSchedule = true) }
    val current = owner.uiState.value
    val (ok, summary) = owner.commandMutex.withLock {
        owner.esp8266Transport.syncWeeklySchedule(
            current.espConfig,
            current.weeklyRules,
            current.acState.timer.weeklyTimerEnabled
        )
    }
    owner.uiState.update { it.copy(isSyncingSchedule = false) }
    owner.showMessage(summary)
    // A failure leaves reachable unchanged rather than setting it false.
    if (ok) {
        owner.uiState.update {
            it.copy(
                espConfig = it.espConfig.copy(isConnected = true)
            )
        }
    }
}
