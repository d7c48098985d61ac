/*
 * Wraps TelemetryPanel as scoped content. Unless the skip check passes, it renders the panel with
 * the stored transport state and accent color.
 */
package app.ui

import app.climate.state.ClimateUiState
import G.*
import u1.a

@Suppress("FunctionNaming")
class TransportItem(
    val transportState: ClimateUiState,
    val accentColor: Long
) : G1.f_2<r.c_2, G.p_2, Int, u1.n_2> {
    override fun c(
        scope: r.c_2,
        composer: G.p_2,
        changed: Int
    ): u1.n_2 {
        // Inputs unchanged and skipping allowed: keep the previous group
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.P()
        } else {
            TelemetryPanel(transportState, accentColor, composer, 0)
        }
        return u1.n_2.a
    }
}
