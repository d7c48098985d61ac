/*
 * Holds a mode and temperature target plus a rapid-reversal flag.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcMode

data class PendingThermalSwitch(
    val targetMode: AcMode,
    val targetTemp: Int,
    val isRapidReversal: Boolean
)
