/*
 * Holds, as one immutable snapshot, everything the climate screen shows: the device state and
 * settings, telemetry, transport setup, the live frame and checksum result, logs and schedules,
 * busy flags, the banner, and any pending thermal switch. Updates produce a new copy instead of
 * changing this one.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.IrCommandLogEntry
import com.lorrinia.mszap25vg.model.TelemetryState
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule

data class ClimateUiState(
    val acState: AcState,
    val appSettings: AppSettings,
    val telemetry: TelemetryState,
    val transportMode: TransportMode,
    val espConfig: Esp8266Config,
    val hasPhoneIrBlaster: Boolean,
    val liveHexFrame: String,
    val checksumValid: Boolean,
    val commandLog: List<IrCommandLogEntry> = emptyList(),
    val weeklyRules: List<WeeklyScheduleRule>,
    val scenes: List<ComfortScene>,
    val isTestingEsp: Boolean = false,
    val isScanningEsp: Boolean = false,
    val isSyncingSchedule: Boolean = false,
    val isTransmitting: Boolean = false,
    val statusBanner: String? = null,
    val pendingThermalSwitch: PendingThermalSwitch? = null,
    val showWelcomeHero: Boolean,
    val isTestingBeep: Boolean = false,
)
