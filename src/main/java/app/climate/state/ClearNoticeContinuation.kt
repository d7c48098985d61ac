/*
 * After 3200 ms, clears whatever notice is shown, even one posted during the wait.
 */
package app.climate.state

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun clearNoticeContinuation(owner: ClimateViewModel) {
    delay(3200)
    owner.uiState.update { state ->
        state.copy(statusBanner = null)
    }
}
