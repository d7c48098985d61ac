/*
 * Searches the network for the board, passing the configured host as a hint; a hit saves its host
 * and port, then starts observing.
 */
package app.climate.state

import kotlinx.coroutines.flow.update

suspend fun discoverNodeMcuContinuation(owner: ClimateViewModel) {
    owner.uiState.update { it.copy(isScanningEsp = true) }
    val hintHost = owner.uiState.value.espConfig.host
    val found = owner.esp8266Transport.discoverNodeMcu(hintHost)
    if (found != null) {
        val (foundHost, foundPort) = found
        owner.updateEspConfig(foundHost, foundPort)
        owner.uiState.update { it.copy(isScanningEsp = false) }
        owner.showMessage("NodeMCU bulundu: $foundHost:$foundPort")
        // Observation starts only after the found address is stored in the config.
        owner.startObserving()
    } else {
        owner.uiState.update { it.copy(isScanningEsp = false) }
        owner.showMessage("Ağda bulunamadı — IP adresini (örn. 192.168.1.40) manuel girip test edin")
    }
}
