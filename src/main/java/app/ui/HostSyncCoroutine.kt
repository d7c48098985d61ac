/*
 * Copies config.host into hostState only when they differ, avoiding redundant writes.
 */
package app.ui

import com.lorrinia.mszap25vg.model.Esp8266Config
import androidx.compose.runtime.MutableState

suspend fun hostSync(config: Esp8266Config, hostState: MutableState<String>) {
    if (config.host != hostState.value) {
        hostState.value = config.host
    }
}
