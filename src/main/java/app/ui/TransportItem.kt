/*
 * Wraps TelemetryPanel as scoped content. Unless the skip check passes, it renders the panel with
 * the stored transport state and accent color.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.climate.state.ClimateUiState
import G.*

@Suppress("FunctionNaming")
class TransportItem(
    val transportState: ClimateUiState,
    val accentColor: Long
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ): Unit {
        // Inputs unchanged and skipping allowed: keep the previous group
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.P()
        } else {
            TelemetryPanel(transportState, accentColor, composer, 0)
        }
        return Unit
    }
}
