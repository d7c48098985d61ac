/*
 * Holds, as one immutable snapshot, everything the climate screen shows: the device state and
 * settings, telemetry, transport setup, the live frame and checksum result, logs and schedules,
 * busy flags, the banner, and any pending thermal switch. Updates produce a new copy instead of
 * changing this one.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TelemetryState
import com.lorrinia.mszap25vg.model.TransportMode

data class ClimateUiState(
    val acState: AcState,
    val appSettings: AppSettings,
    val telemetry: TelemetryState,
    val transportMode: TransportMode,
    val espConfig: Esp8266Config,
    val hasPhoneIrBlaster: Boolean,
    val liveHexFrame: String,
    val checksumValid: Boolean,
    val commandLog: List<Any>,
    val weeklyRules: List<Any>,
    val scenes: List<Any>,
    val isTestingEsp: Boolean,
    val isScanningEsp: Boolean,
    val isSyncingSchedule: Boolean,
    val isTransmitting: Boolean,
    val statusBanner: String?,
    val pendingThermalSwitch: PendingThermalSwitch?,
    val showWelcomeHero: Boolean,
)
