/*
 * Holds the air conditioner's state for the UI, restores it from saved preferences, and turns each
 * user change into a stored snapshot plus an IR frame that is sent over the selected transport.
 * User actions go through applyAndPersist, which updates the StateFlow, writes the state JSON and
 * hands the result to queueStateSave. queueStateSave keeps only the newest pending command and
 * drains it from a single coroutine into dispatchCommand, which sends under a mutex. A loop started
 * from init steps the simulated telemetry every 2.5 seconds. Status banners clear themselves after
 * 3.2 seconds unless a newer one has replaced them.
 */
package app.climate.state

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.climate.storage.PreferenceStore
import app.fan.StateTransformer
import com.lorrinia.mszap25vg.hardware.AndroidIrBlasterTransport
import com.lorrinia.mszap25vg.hardware.ClimateTransport
import com.lorrinia.mszap25vg.hardware.CommandDispatchResult
import com.lorrinia.mszap25vg.hardware.Esp8266BridgeTransport
import com.lorrinia.mszap25vg.hardware.SimulationEngine
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.DefaultScenes
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.ISavePreset
import com.lorrinia.mszap25vg.model.IrCommandLogEntry
import com.lorrinia.mszap25vg.model.TelemetryState
import com.lorrinia.mszap25vg.model.TimerSettings
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.model.WideVane
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Parses [raw] as a constant of [T]; blank or unknown names fall back to [default]. */
private inline fun <reified T : Enum<T>> enumValueOrDefault(raw: String?, default: T): T {
    // optString returns an empty string for a missing key, so absent fields take the default here.
    // Unknown names make enumValueOf throw, and runCatching turns that into the default, e.g.
    // "TURBO" for FanSpeed gives the default value.
    if (raw == null || raw.isBlank()) return default
    return runCatching { enumValueOf<T>(raw) }.getOrDefault(default)
}

/**
 * Every mutable field is touched from viewModelScope coroutines and from UI calls. The jobs keep
 * at most one debounce timer, one send loop and one banner-clear timer alive at a time.
 */
class ClimateViewModel(application: Application) : AndroidViewModel(application) {

    internal val preferenceStore = PreferenceStore(application)
    internal val simulationEngine = SimulationEngine()
    private val androidIrTransport = AndroidIrBlasterTransport(application)
    internal val esp8266Transport = Esp8266BridgeTransport(application)
    /**
     * Serializes transmissions so a test signal and a queued command never overlap on one
     * transport.
     */
    internal val commandMutex = Mutex()
    private val messageFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    private val _uiState: MutableStateFlow<ClimateUiState>
    val uiState: MutableStateFlow<ClimateUiState>

    private var scheduledJob: Job? = null
    private var syncJob: Job? = null
    private var messageJob: Job? = null
    /**
     * A one-slot mailbox: each new request replaces the last unsent one, so the send loop only
     * transmits the newest state and a burst of changes sends just once.
     */
    internal var pendingCommand: Pair<AcState, String>? = null
    /**
     * Elapsed-realtime timestamp read by selectMode's rapid-reversal check. It is set after every
     * send and by setMode when the guard is requested.
     */
    internal var lastAppliedAtMillis: Long = 0L

    /** The fan and vane that quiet sleep replaced, restored when it is left. */
    var savedFanState: Pair<FanSpeed, VerticalVane>? = null

    /** The temperature, fan and vane that i-Save replaced, restored when it is left. */
    var savedPreset: Triple<Int, FanSpeed, VerticalVane>? = null

    init {
        val prefs = preferenceStore.prefs

        val acStateJson = prefs.getString("ac_state_json", null)
        // Each saved blob is parsed inside its own runCatching, so malformed JSON resets only that
        // part to defaults and leaves the rest intact.
        val initialAcState = if (acStateJson == null) {
            AcState()
        } else {
            runCatching {
                val json = JSONObject(acStateJson)
                val coolISaveJson = json.optJSONObject("coolISave")
                val heatISaveJson = json.optJSONObject("heatISave")
                val timerJson = json.optJSONObject("timer")
                val mode = enumValueOrDefault(json.optString("mode"), AcMode.COOL)
                // Rounded, then clamped to 16..31: a stored 24.6 becomes 25 and 40 becomes 31.
                // When the key is missing, the mode's default temperature is used.
                val targetTemp = json.optDouble("targetTemp", mode.defaultTemp.toDouble()).roundToInt().coerceIn(16, 31)
                // A per-mode temperature missing from old data inherits targetTemp when the saved
                // mode matches. Otherwise it uses the fixed fallback.
                val coolTemp = json.optInt("coolTemp", if (mode == AcMode.COOL) targetTemp else 23).coerceIn(16, 31)
                val heatTemp = json.optInt("heatTemp", if (mode == AcMode.HEAT) targetTemp else 25).coerceIn(16, 31)
                val autoTemp = json.optInt("autoTemp", if (mode == AcMode.AUTO) targetTemp else 24).coerceIn(16, 31)
                val dryTemp = json.optInt("dryTemp", if (mode == AcMode.DRY) targetTemp else 24).coerceIn(16, 31)
                val wideVaneName = json.optString("wideVane")
                // A stored SWING wide vane is read as AUTO.
                val wideVane = if (wideVaneName == "SWING") {
                    WideVane.AUTO
                } else {
                    enumValueOrDefault(wideVaneName, WideVane.MIDDLE)
                }
                val powerOn = json.optBoolean("powerOn", true)
                val fanSpeed = enumValueOrDefault(json.optString("fanSpeed"), FanSpeed.AUTO)
                val verticalVane = enumValueOrDefault(json.optString("verticalVane"), VerticalVane.AUTO)
                // econoCool is kept only in COOL mode, the same rule setMode enforces when it
                // switches modes.
                val econoCool = json.optBoolean("econoCool", false) && mode == AcMode.COOL
                val iSaveActive = json.optBoolean("iSaveActive", false)
                val coolISavePreset = if (coolISaveJson != null) {
                    PreferenceStore.parseISavePreset(coolISaveJson, 25)
                } else {
                    AcState().coolISavePreset
                }
                val heatISavePreset = if (heatISaveJson != null) {
                    PreferenceStore.parseISavePreset(heatISaveJson, 23)
                } else {
                    AcState().heatISavePreset
                }
                // The key names here must match the ones applyAndPersist writes under "timer", or
                // saved timers silently revert to these defaults.
                val timer = if (timerJson != null) {
                    TimerSettings(
                        timerJson.optBoolean("offEnabled", false),
                        timerJson.optInt("offMin", 1410),
                        timerJson.optBoolean("onEnabled", false),
                        timerJson.optInt("onMin", 420),
                        timerJson.optBoolean("weeklyEnabled", false),
                    )
                } else {
                    TimerSettings()
                }
                AcState(
                    powerOn, mode, targetTemp, coolTemp, heatTemp, autoTemp, dryTemp,
                    fanSpeed, verticalVane, wideVane, econoCool, iSaveActive,
                    coolISavePreset, heatISavePreset, timer,
                )
            }.getOrElse { AcState() }
        }

        val appSettingsJson = prefs.getString("app_settings_json_v4", null)
        val initialAppSettings = if (appSettingsJson == null) {
            AppSettings()
        } else {
            runCatching {
                val json = JSONObject(appSettingsJson)
                val themeStyle = enumValueOrDefault(json.optString("themeStyle"), AppThemeStyle.ESPRESSO)
                AppSettings(
                    themeStyle,
                    json.optBoolean("isDarkMode", true),
                    json.optBoolean("blurEnabled", true),
                    json.optBoolean("animationsEnabled", true),
                    json.optBoolean("hapticsEnabled", true),
                    json.optBoolean("compressorGuardEnabled", true),
                )
            }.getOrElse { AppSettings() }
        }

        // The stored name falls back to SIMULATION both when the key is missing and when the name
        // no longer matches a TransportMode.
        val initialTransportMode = enumValueOrDefault(
            prefs.getString("transport_mode", "SIMULATION"),
            TransportMode.SIMULATION,
        )

        val espConfigJson = prefs.getString("esp8266_config_json", null)
        val initialEspConfig = if (espConfigJson == null) {
            Esp8266Config()
        } else {
            runCatching {
                val json = JSONObject(espConfigJson)
                Esp8266Config(
                    host = json.optString("host", "192.168.1.40"),
                    port = json.optInt("port", 80),
                    irPinLabel = json.optString("irPinLabel", "D2 (GPIO4)"),
                )
            }.getOrElse { Esp8266Config() }
        }

        val weeklyRulesJson = prefs.getString("weekly_rules_json", null)
        val initialWeeklySchedule: List<WeeklyScheduleRule> = if (weeklyRulesJson == null) {
            PreferenceStore.defaultWeeklyRules()
        } else {
            runCatching {
                val array = JSONArray(weeklyRulesJson)
                val length = array.length()
                val rules = ArrayList<WeeklyScheduleRule>(length)
                // getJSONObject throws on a non-object element, which drops the whole list back to
                // the default rules rather than skipping one entry. A rule without an id gets
                // "rule_<index>".
                for (index in 0 until length) {
                    val ruleJson = array.getJSONObject(index)
                    rules.add(
                        WeeklyScheduleRule(
                            ruleJson.optString("id", "rule_$index"),
                            ruleJson.optInt("dayOfWeek", 1).coerceIn(1, 7),
                            ruleJson.optInt("slotIndex", 0).coerceIn(0, 3),
                            ruleJson.optBoolean("enabled", true),
                            ruleJson.optInt("hour", 8).coerceIn(0, 23),
                            ruleJson.optInt("minute", 0).coerceIn(0, 59),
                            ruleJson.optBoolean("powerOn", true),
                            enumValueOrDefault(ruleJson.optString("mode"), AcMode.COOL),
                            ruleJson.optDouble("targetTemp", 24.0).roundToInt().coerceIn(16, 31),
                        )
                    )
                }
                rules
            }.getOrElse { PreferenceStore.defaultWeeklyRules() }
        }

        // Built from the restored state so the hex frame and checksum flag are valid before any
        // command is sent.
        val initialFrame = buildIrFrame(initialAcState)
        _uiState = MutableStateFlow(
            ClimateUiState(
                acState = initialAcState,
                appSettings = initialAppSettings,
                telemetry = TelemetryState(noiseDb = initialAcState.effectiveAcousticDb),
                transportMode = initialTransportMode,
                espConfig = initialEspConfig,
                hasPhoneIrBlaster = androidIrTransport.hasHardwareIrEmitter(),
                liveHexFrame = Mitsubishi144IrProtocol.formatHex(initialFrame),
                checksumValid = Mitsubishi144IrProtocol.verifyChecksum(initialFrame),
                weeklyRules = initialWeeklySchedule,
                scenes = DefaultScenes.INSTANCE.builtIn,
                showWelcomeHero = !prefs.getBoolean("onboarding_done_v3", false),
            )
        )
        // uiState has no initializer, so it must be assigned here, before the simulation loop
        // reads it.
        uiState = _uiState

        viewModelScope.launch { pollSimulationContinuation(this@ClimateViewModel, this) }
    }

    /* Display / Settings */

    fun updateAppSettings(transform: (AppSettings) -> AppSettings) {
        // The transform runs on the current value outside update, and the result is saved before
        // it is emitted.
        val newSettings = transform(_uiState.value.appSettings)
        preferenceStore.saveAppSettings(newSettings)
        _uiState.update { it.copy(appSettings = newSettings) }
    }

    fun setDarkMode(enabled: Boolean) = updateAppSettings { it.copy(isDarkMode = enabled) }

    fun setThemeStyle(style: AppThemeStyle) = updateAppSettings { it.copy(themeStyle = style) }

    fun setBlurEnabled(enabled: Boolean) = updateAppSettings { it.copy(blurEnabled = enabled) }

    fun setAnimationsEnabled(enabled: Boolean) = updateAppSettings { it.copy(animationsEnabled = enabled) }

    fun setHapticsEnabled(haptics: Boolean) = updateAppSettings { it.copy(hapticsEnabled = haptics) }

    fun setCompressorGuardEnabled(enabled: Boolean) = updateAppSettings { it.copy(compressorGuardEnabled = enabled) }

    fun resetAppSettingsToDefault() {
        // One default AppSettings instance is saved to the store first and then put into
        // uiState, so both hold the same values.
        val settings = AppSettings()
        preferenceStore.saveAppSettings(settings)
        uiState.update { it.copy(appSettings = settings) }
        showMessage("G\u00f6r\u00fcn\u00fcm ayarlar\u0131 varsay\u0131lana s\u0131f\u0131rland\u0131")
    }

    /* Welcome */

    fun dismissWelcomeHero() {
        // The flag is written with apply, which commits in memory at once and writes to
        // disk in the background; uiState is updated afterwards.
        (preferenceStore.preferences as SharedPreferences).edit()
            .putBoolean("onboarding_done_v3", true).apply()
        uiState.update { it.copy(showWelcomeHero = false) }
    }

    /** Shows the welcome screen again through state only; the stored flag is not changed. */
    fun reopenWelcomeHero() {
        uiState.update { it.copy(showWelcomeHero = true) }
    }

    /* Temperature */

    fun setTargetTemp(temp: Int, isFinal: Boolean) {
        val state = _uiState.value.acState
        // FAN mode has no adjustable temperature, so requests are ignored.
        if (state.mode == AcMode.FAN) return
        val clamped = temp.coerceIn(state.minAllowedTemp, state.maxAllowedTemp)

        // A repeat of the current value is dropped only while the unit is on. The same value while
        // off still goes through and powers the unit on.
        if (clamped == state.targetTemp && state.powerOn) return

        // Non-final calls, such as slider drags, take the 240 ms debounced path. A final call
        // sends at once and cancels any pending delayed send.
        applyAndPersist(
            label = "Hedef Sıcaklık: $clamped°C",
            delayed = !isFinal,
            scheduleSend = true,
            transform = ApplyTemperatureAction(clamped, 0),
        )
    }

    fun stepTemperature(dt: Int) {
        setTargetTemp(_uiState.value.acState.targetTemp + dt, true)
    }

    /** A dial drag: debounced like any non-final change. */
    fun updateTemperature(temperature: Float) {
        setTargetTemp(temperature.roundToInt(), false)
    }

    /* Mode / Fan */

    fun setMode(mode: AcMode, withCompressorGuard: Boolean = false) {
        val state = _uiState.value.acState
        // The target comes from the mode's remembered temperature rather than the current one, so
        // switching back restores the last value for that mode.
        val restoredTarget = state.rememberedTempFor(mode)

        if (withCompressorGuard) {
            // Stamping the clock before the send makes a quick switch back count as a rapid
            // reversal.
            lastAppliedAtMillis = SystemClock.elapsedRealtime()
        }

        applyAndPersist(
            label = "Mod: ${mode.displayName} (${restoredTarget}°C)",
            delayed = false,
            scheduleSend = true,
        ) { current ->
            current.copy(
                mode = mode,
                powerOn = true,
                targetTemp = restoredTarget,
                econoCool = if (mode != AcMode.COOL) false else current.econoCool,
                iSaveActive = if (mode != AcMode.COOL && mode != AcMode.HEAT) false else current.iSaveActive,
            )
        }

        if (withCompressorGuard) {
            showMessage(
                "${mode.displayName} (${restoredTarget}°C) gönderildi · Kompresör 2–3 dk içinde devreye girer"
            )
        } else if (mode != AcMode.FAN) {
            showMessage("${mode.displayName} · $restoredTarget°C")
        }
    }

    fun setFanSpeed(speed: FanSpeed) {
        // No debounce: the fan change is persisted and queued immediately and also powers the unit
        // on.
        applyAndPersist(
            label = "Fan: ${speed.displayName}",
            delayed = false,
            transform = { it.copy(fanSpeed = speed, powerOn = true) },
        )
    }

    fun selectMode(mode: AcMode) {
        val stateFlow = uiState
        val state = stateFlow.value
        val current: AcState = state.acState
        // Choosing the mode that is already running while powered on does nothing.
        if (!current.powerOn || current.mode != mode) {
            // A switch counts as cross-thermal only while powered on and when it flips
            // between a cooling-cycle mode and a heating-cycle mode.
            val crossThermal = current.powerOn && (
                (current.mode.isCoolingCycle && mode.isHeatingCycle) || (current.mode.isHeatingCycle && mode.isCoolingCycle))
            if (crossThermal && state.appSettings.compressorGuardEnabled) {
                // Switching between cooling and heating waits for confirmation while the compressor guard is on
                val now = SystemClock.elapsedRealtime()
                val lastCommand = lastAppliedAtMillis
                // A `lastAppliedAtMillis` of 0 means no command has been sent yet. Otherwise
                // the guard is active inside a 30 s window, so a command sent 12 s ago
                // makes `guardActive` true.
                val guardActive = lastCommand > 0L && now - lastCommand < 30_000L
                val target = current.rememberedTempFor(mode)
                // No mode is sent here; the switch is parked in `pendingThermalSwitch`
                // with the temperature remembered for the new mode.
                stateFlow.update { it.copy(pendingThermalSwitch = PendingThermalSwitch(mode, target, guardActive)) }
            } else setMode(mode, crossThermal)
        }
    }

    /** The thermal-switch dialog's confirm: the parked mode is sent with the compressor guard. */
    fun confirmPendingThermalSwitch() {
        val flow = uiState
        // The pending switch is read before it is cleared so its targetMode survives.
        // setMode is called only after uiState no longer holds the switch. With no pending
        // switch nothing happens.
        val pendingSwitch = flow.value.pendingThermalSwitch
        if (pendingSwitch != null) {
            do {
                val value = flow.value
            } while (!flow.compareAndSet(value, value.copy(pendingThermalSwitch = null)))
            setMode(pendingSwitch.targetMode, true)
        }
    }

    /** The thermal-switch dialog's dismiss: the mode stays as it is. */
    fun dismissPendingThermalSwitch() {
        uiState.update { it.copy(pendingThermalSwitch = null) }
    }

    fun togglePower() {
        // The message text is picked from powerOn as read before the command is sent.
        applyAndPersist(
            if (uiState.value.acState.powerOn) "Klima Kapat\u0131ld\u0131"
            else "Klima A\u00e7\u0131ld\u0131",
        ) { it.copy(powerOn = !it.powerOn) }
    }

    fun toggleQuietShortcut() {
        // SILENT switches to AUTO, and any other fan speed switches to SILENT.
        val fanSpeed = uiState.value.acState.fanSpeed
        val speed = FanSpeed.SILENT
        setFanSpeed(if (fanSpeed == speed) FanSpeed.AUTO else speed)
    }

    fun forceTransmitCurrentFrame() {
        queueStateSave(uiState.value.acState, "Durum Senkronizasyonu")
        showMessage("Mevcut ayarlar klimaya tekrar g\u00f6nderildi")
    }

    fun toggleEconoCool() {
        val acState = uiState.value.acState
        // Outside COOL mode the cool setpoint is applied, clamped to 16..31, so 35 becomes
        // 31 and 12 becomes 16. The same clamped value appears in both texts. In COOL mode
        // econoCool is flipped instead, with the label matching the new value.
        if (acState.mode != AcMode.COOL) {
            val temp = acState.coolTemp.coerceIn(16, 31)
            applyAndPersist("Econo Cool Aktif (" + temp + "\u00b0C)", transform = ApplyTemperatureAction(temp, 1))
            showMessage(
                "Econo Cool a\u00e7\u0131ld\u0131 (" + temp
                    + "\u00b0C) \u00b7 Ak\u0131ll\u0131 sal\u0131n\u0131mla ~%20 tasarruf"
            )
        } else {
            val econoCool = acState.econoCool
            @Suppress("UNCHECKED_CAST")
            applyAndPersist(
                if (!econoCool) "Econo Cool A\u00e7\u0131k" else "Econo Cool Kapal\u0131",
                transform = StateTransformer(6, !econoCool) as (AcState) -> AcState,
            )
        }
    }

    fun toggleSleepMode() {
        val acState = uiState.value.acState
        // Entering quiet sleep first stores the current fan speed and vertical vane in
        // savedFanState. Leaving it restores that pair, so the pair used is whatever the last
        // entry stored.
        if (!acState.isQuietSleepActive()) {
            val fanSpeed = acState.fanSpeed
            val verticalVane = acState.verticalVane
            savedFanState = Pair(fanSpeed, verticalVane)
            applyAndPersist("Sessiz Uyku (19 dB \u00b7 Tavan Ak\u0131\u015f\u0131)") {
                it.copy(powerOn = true, fanSpeed = FanSpeed.SILENT, verticalVane = VerticalVane.POS_1)
            }
            showMessage("Sessiz Uyku aktif \u00b7 19 dB fan ve r\u00fczgars\u0131z tavan ak\u0131\u015f\u0131")
        } else {
            val savedFanState = savedFanState
            applyAndPersist("Sessiz Uyku Kapat\u0131ld\u0131") {
                it.copy(
                    fanSpeed = savedFanState?.first ?: FanSpeed.AUTO,
                    verticalVane = savedFanState?.second ?: VerticalVane.AUTO,
                )
            }
        }
    }

    fun toggleISave() {
        val acState = uiState.value.acState
        // Entering i-Save stores targetTemp, fanSpeed and verticalVane in savedPreset
        // before anything is sent. HEAT mode uses the heat preset and every other mode
        // uses the cool preset, sent as presetMode, with the preset temperature clamped to
        // 16..31. Leaving i-Save restores the saved triple.
        if (!acState.iSaveActive) {
            savedPreset = Triple(acState.targetTemp, acState.fanSpeed, acState.verticalVane)
            val mode = acState.mode
            val heat = AcMode.HEAT
            val presetMode = if (mode == heat) heat else AcMode.COOL
            val preset = if (presetMode == heat) acState.heatISavePreset else acState.coolISavePreset
            val temp = preset.targetTemp.coerceIn(16, 31)
            applyAndPersist(
                "i-Save \u00c7a\u011fr\u0131ld\u0131 (" + temp + "\u00b0C)",
                transform = ApplySavedPresetAction(presetMode, temp, preset),
            )
            showMessage(
                "i-Save y\u00fcklendi (" + temp
                    + "\u00b0C) \u00b7 Kaydetmek i\u00e7in bas\u0131l\u0131 tut"
            )
        } else {
            val savedPreset = savedPreset
            applyAndPersist("i-Save Kapat\u0131ld\u0131") { state ->
                val restored = savedPreset?.let { (temp, fan, vane) ->
                    state.withRememberedTemp(state.mode, temp).copy(fanSpeed = fan, verticalVane = vane)
                } ?: state
                restored.copy(iSaveActive = false)
            }
        }
    }

    fun saveCurrentAsISave() {
        val acState = uiState.value.acState
        // Captures the current temperature, clamped to 16..31, together with fan speed and
        // both vanes as a preset. heating picks the preset it replaces and the opening word of
        // the message. Saving sends no frame.
        val temp = acState.targetTemp.coerceIn(16, 31)
        val preset = ISavePreset(temp, acState.fanSpeed, acState.verticalVane, acState.wideVane)
        val heating = acState.mode == AcMode.HEAT
        applyAndPersist("i-Save Kaydedildi", scheduleSend = false) {
            if (heating) it.copy(heatISavePreset = preset) else it.copy(coolISavePreset = preset)
        }
        showMessage(
            (if (heating) "Is\u0131tma" else "So\u011futma") + " i-Save kaydedildi (" + temp + "\u00b0C)"
        )
    }

    /* Airflow */

    fun selectVerticalVane(v: VerticalVane) {
        applyAndPersist("Dikey Kanat: ${v.displayName}") { base -> base.copy(verticalVane = v) }
    }

    fun selectWideVane(v: WideVane) {
        applyAndPersist("Yatay Kanat: ${v.displayName}") { base -> base.copy(wideVane = v) }
    }

    fun applyScene(scene: ComfortScene) {
        // Scene temperatures are clamped to 16..31, so a scene asking for 33 is applied as
        // 31 and the message shows 31°C.
        val temp = scene.targetTemp.coerceIn(16, 31)
        applyAndPersist("Senaryo: ${scene.title}", transform = ApplyComfortSceneAction(scene, temp))
        showMessage("${scene.title} uygulandı ($temp°C)")
    }

    /* Timer */

    fun setOffTimer(enabled: Boolean, minutes: Int) {
        val label = if (enabled) {
            // The label normalizes the minutes into one day: -30 gives (-30 + 1440) % 1440 = 1410,
            // shown as 23:30, and 1500 gives 60, shown as 01:00. The stored value stays the raw
            // minutes.
            val minuteOfDay = (minutes % 1440 + 1440) % 1440
            "Kapanma Zamanlayıcı: ".plus(String.format("%02d:%02d", minuteOfDay / 60, minuteOfDay % 60))
        } else {
            "Kapanma Zamanlayıcı İptal"
        }
        applyAndPersist(
            label = label,
            delayed = false,
            transform = { current ->
                current.copy(
                    timer = current.timer.copy(
                        offTimerEnabled = enabled,
                        offTimerMinutesFromMidnight = minutes,
                    )
                )
            },
        )
    }

    fun setOnTimer(enabled: Boolean, minutes: Int) {
        val timerMessage = if (enabled) {
            // Wraps the value into 0..1439 even when it is negative. For example, -30
            // gives (-30 + 1440) % 1440 = 1410, shown as 23:30, and 1500 gives 60, shown
            // as 01:00.
            val minutesOfDay = ((minutes % 1440) + 1440) % 1440
            val hours = minutesOfDay / 60
            val minutes = minutesOfDay % 60
            "Açılma Zamanlayıcı: ${String.format("%02d:%02d", hours, minutes)}"
        } else {
            "Açılma Zamanlayıcı İptal"
        }
        applyAndPersist(timerMessage, transform = SetTimerAction(minutes, 0, enabled))
    }

    fun setQuickOffTimerAfter(minutes: Int) {
        // Zero or negative minutes cancels the timer: the stored off time is passed back
        // unchanged with the enabled flag false.
        if (minutes <= 0) {
            setOffTimer(false, uiState.value.acState.timer.offTimerMinutesFromMidnight)
            showMessage("Kapanma zamanlayıcısı iptal edildi")
        } else {
            val now = LocalTime.now()
            // The off time is counted in minutes from midnight and wraps past midnight; at
            // 23:30 with 45 minutes, 1410 + 45 = 1455, and 1455 % 1440 = 15, which shows
            // as 00:15.
            val offAt = (now.hour * 60 + now.minute + minutes) % 1440
            setOffTimer(true, offAt)
            val normalized = (offAt % 1440 + 1440) % 1440
            showMessage("Klima " + "%02d:%02d".format(normalized / 60, normalized % 60) + " saatinde otomatik kapanacak")
        }
    }

    /* Weekly schedule */

    fun setWeeklyTimerEnabled(enabled: Boolean) {
        applyAndPersist(if (enabled) "Haftalık Program Açık" else "Haftalık Program Kapalı") {
            it.copy(timer = it.timer.copy(weeklyTimerEnabled = enabled))
        }
        val f = uiState
        // The schedule is pushed only over the Wi-Fi IR bridge while it is connected. The
        // sync runs on `viewModelScope`, so the call returns before it ends.
        if (f.value.transportMode == TransportMode.ESP8266_WIFI_IR && f.value.espConfig.isConnected) {
            viewModelScope.launch { weeklyScheduleSyncContinuation(this@ClimateViewModel) }
        }
    }

    fun toggleWeeklyRule(clickedId: String) {
        val f = uiState
        // Flips `enabled` only on the rule with the clicked id. The list is saved to the
        // store before the UI state is updated.
        val updated = f.value.weeklyRules.map { if (it.id == clickedId) it.copy(enabled = !it.enabled) else it }
        preferenceStore.save(updated)
        f.update { it.copy(weeklyRules = updated) }
    }

    fun upsertWeeklyRule(rule: WeeklyScheduleRule) {
        val f = uiState
        val all = f.value.weeklyRules.toMutableList()
        val index = all.indexOfFirst { it.id == rule.id }
        // A rule whose id already exists replaces its entry in place and keeps its
        // `slotIndex`; only new rules hit the per-day limit.
        if (index >= 0) all[index] = rule
        else {
            val sameDay = all.filter { it.dayOfWeek == rule.dayOfWeek }
            // A day can hold at most 4 rules, so a fifth new rule for that day is refused
            // with a message and nothing is saved.
            if (sameDay.size >= 4) {
                showMessage("Gün başına en fazla 4 zaman dilimi eklenebilir")
                return
            }
            // A new rule's `slotIndex` is the number of rules its day already has, so with 2
            // existing rules it gets `slotIndex` 2.
            all += rule.copy(slotIndex = sameDay.size)
        }
        // Rules are sorted by day, then start minute, then `slotIndex`, and this sorted list
        // is what gets saved and shown.
        val sorted = all.sortedWith(ruleOrder)
        preferenceStore.save(sorted)
        f.update { it.copy(weeklyRules = sorted) }
        showMessage("Zaman dilimi kaydedildi")
    }

    fun deleteWeeklyRule(id: String) {
        val f = uiState
        // An id that matches no rule leaves the list as it was, but it is still saved.
        val updated = f.value.weeklyRules.filterNot { it.id == id }
        preferenceStore.save(updated)
        f.update { it.copy(weeklyRules = updated) }
    }

    fun copyDayRulesTo(dayOfWeek: Int, targets: List<Int>) {
        val stateFlow = uiState
        // Replace the rules of the target days with copies of the source day's rules
        val sourceRules = stateFlow.value.weeklyRules.filter { it.dayOfWeek == dayOfWeek }
        // Keeps every rule except those on a target day that differs from the source day,
        // so listing the source day among the targets never drops its own rules.
        val rulesWithoutTargets = stateFlow.value.weeklyRules.filter { rule ->
            !(targets.contains(rule.dayOfWeek) && rule.dayOfWeek != dayOfWeek)
        }
        val copiedRules = ArrayList<WeeklyScheduleRule>()
        for (target in targets) {
            val targetDay = (target as Number).toInt()
            // The source day is skipped so that its rules are not copied onto themselves.
            if (targetDay != dayOfWeek) {
                var sIndex = 0
                for (s in sourceRules) {
                    // The index restarts at 0 for each target day. Copying two rules to
                    // day 3 gives the ids copy_3_0_<millis> and copy_3_1_<millis>, and the
                    // same index is passed to copy as well.
                    val originalIndex = sIndex
                    sIndex++
                    copiedRules.add(
                        s.copy(
                            "copy_${targetDay}_${originalIndex}_${System.currentTimeMillis()}",
                            targetDay,
                            originalIndex
                        )
                    )
                }
            }
        }
        val newRules = (rulesWithoutTargets + copiedRules).sortedWith(ruleOrder)
        // The store receives the new list before the UI state is updated.
        preferenceStore.setRules(newRules)
        stateFlow.update { it.copy(weeklyRules = newRules) }
        showMessage("Program seçili günlere kopyalandı")
    }

    fun syncScheduleToEsp() {
        viewModelScope.launch { weeklyScheduleSyncContinuation(this@ClimateViewModel) }
    }

    /* Transport (Mock / ESP8266 / Android IR) */

    fun updateEspConfig(host: String, port: Int) {
        // The port is clamped to 1..65535, so 0 becomes 1 and 70000 becomes 65535. Changing the
        // config does not resend anything.
        val updated = _uiState.value.espConfig.copy(host = host, port = port.coerceIn(1, 65535))
        val json = JSONObject()
        json.put("host", updated.host)
        json.put("port", updated.port)
        json.put("irPinLabel", updated.irPinLabel)
        preferenceStore.prefs.edit().putString("esp8266_config_json", json.toString()).apply()
        _uiState.update { it.copy(espConfig = updated) }
    }

    fun selectTransportMode(mode: TransportMode) {
        val store = preferenceStore
        (store.prefs as SharedPreferences).edit().putString("transport_mode", mode.name).apply()
        uiState.update { it.copy(transportMode = mode) }
        showMessage("Aktif köprü: ${mode.title}")
        // Observation is started only when switching to the Wi-Fi IR bridge; nothing here
        // stops it when switching away.
        if (mode == TransportMode.ESP8266_WIFI_IR) startObserving()
    }

    fun testEsp8266Connection() {
        startObserving()
    }

    fun sendTestBeepToEsp() {
        viewModelScope.launch { sendTestBeepContinuation(this@ClimateViewModel) }
    }

    fun scanForEsp8266() {
        viewModelScope.launch { discoverNodeMcuContinuation(this@ClimateViewModel) }
    }

    fun clearCommandLog() {
        // Empties the log and leaves the rest of the state untouched.
        uiState.update { it.copy(commandLog = emptyList()) }
    }

    fun setSimulatedOutdoorTemp(temperature: Float) {
        // Incoming temperature is clamped to -10..46 before it enters telemetry, so 50 is
        // stored as 46.
        uiState.update { it.copy(telemetry = it.telemetry.copy(outdoorTemp = temperature.coerceIn(-10f, 46f))) }
    }

    /**
     * Bypasses the pending-command queue and the guard label but still waits on commandMutex.
     */
    fun sendTestSignal() {
        viewModelScope.launch {
            dispatchCommand(_uiState.value.acState, "Test Sinyali")
        }
    }

    /* Internal state transitions (delayed apply / sync) */

    internal fun applyAndPersist(
        label: String,
        delayed: Boolean = false,
        scheduleSend: Boolean = true,
        transform: (AcState) -> AcState,
    ) {
        // The snapshot is captured from inside the update lambda. If update retries, the last
        // run's value is the one persisted and sent.
        var updatedAc = _uiState.value.acState
        _uiState.update { state ->
            updatedAc = transform(state.acState)
            val irFrame = buildIrFrame(updatedAc)
            val updatedTelemetry = state.telemetry.copy(
                noiseDb = updatedAc.effectiveAcousticDb,
            )
            state.copy(
                acState = updatedAc,
                telemetry = updatedTelemetry,
                liveHexFrame = Mitsubishi144IrProtocol.formatHex(irFrame),
                checksumValid = Mitsubishi144IrProtocol.verifyChecksum(irFrame),
            )
        }
        val persisted = updatedAc

        val json = JSONObject()
        json.put("powerOn", persisted.powerOn)
        json.put("mode", persisted.mode.name)
        // Temperatures are clamped again on write, so the saved JSON always satisfies the ranges
        // that init enforces when reading it back.
        json.put("targetTemp", persisted.targetTemp.coerceIn(16, 31))
        json.put("coolTemp", persisted.coolTemp.coerceIn(16, 31))
        json.put("heatTemp", persisted.heatTemp.coerceIn(16, 31))
        json.put("autoTemp", persisted.autoTemp.coerceIn(16, 31))
        json.put("dryTemp", persisted.dryTemp.coerceIn(16, 31))
        json.put("fanSpeed", persisted.fanSpeed.name)
        json.put("verticalVane", persisted.verticalVane.name)
        json.put("wideVane", persisted.wideVane.name)
        json.put("econoCool", persisted.econoCool)
        json.put("iSaveActive", persisted.iSaveActive)
        json.put("coolISave", PreferenceStore.iSavePresetToJson(persisted.coolISavePreset))
        json.put("heatISave", PreferenceStore.iSavePresetToJson(persisted.heatISavePreset))
        val timerJson = JSONObject()
        timerJson.put("offEnabled", persisted.timer.offTimerEnabled)
        timerJson.put("offMin", persisted.timer.offTimerMinutesFromMidnight)
        timerJson.put("onEnabled", persisted.timer.onTimerEnabled)
        timerJson.put("onMin", persisted.timer.onTimerMinutesFromMidnight)
        timerJson.put("weeklyEnabled", persisted.timer.weeklyTimerEnabled)
        json.put("timer", timerJson)
        preferenceStore.prefs.edit().putString("ac_state_json", json.toString()).apply()

        if (scheduleSend) {
            // Any earlier debounce timer is cancelled even for immediate sends, so a stale delayed
            // state cannot arrive after a newer one.
            scheduledJob?.cancel()
            if (delayed) {
                val stateRef = Ref.ObjectRef<AcState>()
                stateRef.element = persisted
                scheduledJob = viewModelScope.launch {
                    delayedApplyContinuation(this@ClimateViewModel, stateRef, label)
                }
            } else {
                queueStateSave(persisted, label)
            }
        }
    }

    internal fun queueStateSave(state: AcState, label: String) {
        pendingCommand = Pair(state, label)
        // A live loop will pick up the replaced pendingCommand on its next pass, so a second loop
        // is not started.
        if (syncJob?.isActive == true) return

        syncJob = viewModelScope.launch {
            // Runs until the mailbox is empty. A change queued while dispatchCommand suspends is
            // sent right after, e.g. three quick changes during one send give one more send
            // carrying the third.
            ProcessPendingCommandsJob(this@ClimateViewModel)()
            // Clearing the reference lets the next queueStateSave start a fresh loop.
            syncJob = null
        }
    }

    internal suspend fun dispatchCommand(state: AcState, label: String) {
        commandMutex.withLock {
            // The frame is rebuilt here, so it carries the clock minute at send time, not the
            // minute when the change was made.
            val irFrame = buildIrFrame(state)

            val currentState = _uiState.value
            val mode = currentState.transportMode
            val config = currentState.espConfig

            // The transport is chosen from the mode at send time, so switching modes affects
            // commands still in the queue.
            val transport: ClimateTransport = when (mode) {
                TransportMode.SIMULATION -> simulationEngine
                TransportMode.ESP8266_WIFI_IR -> esp8266Transport
                TransportMode.ANDROID_IR_BLASTER -> androidIrTransport
            }

            // isTransmitting stays true for as long as sendCommand suspends and is cleared in the
            // same update that stores the result.
            _uiState.update { it.copy(isTransmitting = true) }
            val result = transport.sendCommand(state, irFrame, config)
            expandIrLog(label, result)

            _uiState.update { s ->
                s.copy(
                    espConfig = if (mode == TransportMode.ESP8266_WIFI_IR) {
                        s.espConfig.copy(
                            isConnected = result.success,
                            lastLatencyMs = result.latencyMs,
                            statusMessage = result.message,
                        )
                    } else {
                        s.espConfig
                    },
                    liveHexFrame = result.hexFrame,
                    isTransmitting = false,
                )
            }

            // Failures raise a banner only for real transports. Simulation results are logged
            // silently.
            if (!result.success && mode != TransportMode.SIMULATION) {
                showMessage(result.message)
            }

            // Every completed send restarts the 30 s rapid-reversal window that selectMode reads.
            lastAppliedAtMillis = SystemClock.elapsedRealtime()
        }
    }

    internal fun expandIrLog(label: String, result: CommandDispatchResult) {
        val entry = IrCommandLogEntry(
            LocalTime.now().format(messageFormatter),
            label,
            result.hexFrame,
            result.transport,
            result.success,
            result.message,
        )
        _uiState.update { state ->
            val newLogs = (listOf(entry) + state.commandLog).take(12)
            state.copy(commandLog = newLogs)
        }
    }

    /* Messaging / Simulation observer */

    internal fun showMessage(message: String) {
        // Cancelling the earlier timer keeps it from clearing this newer banner early.
        messageJob?.cancel()
        _uiState.update { it.copy(statusBanner = message) }
        messageJob = viewModelScope.launch { clearNoticeContinuation(this@ClimateViewModel) }
    }

    /** Asks the bridge for its status and shows what it answers. */
    internal fun startObserving() {
        viewModelScope.launch { statusRefreshContinuation(this@ClimateViewModel) }
    }

    internal companion object {
        /** Weekly rules in day, start time and slot order. */
        val ruleOrder = compareBy<WeeklyScheduleRule>({ it.dayOfWeek }, { it.startTotalMinutes }, { it.slotIndex })

        internal fun buildIrFrame(state: AcState): ByteArray {
            val now = LocalTime.now()
            // Minute of day from the local clock: 14:05 gives 14 * 60 + 5 = 845. Identical states
            // therefore encode differently in different minutes.
            val minuteOfDay = now.hour * 60 + now.minute
            return Mitsubishi144IrProtocol.encodeFrame(state, minuteOfDay)
        }
    }
}
