/*
 * Holds the air conditioner's state for the UI, restores it from saved preferences, and turns each
 * user change into a stored snapshot plus an IR frame that is sent over the selected transport.
 * User actions go through applyAndPersist, which updates the StateFlow, writes the state JSON and
 * hands the result to queueStateSave. queueStateSave keeps only the newest pending command and
 * drains it from a single coroutine into dispatchCommand, which sends under a mutex. A one-second
 * loop started from init refreshes simulated telemetry and the transport status text. Status
 * banners clear themselves after four seconds unless a newer one has replaced them.
 */
package app.climate.state

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.climate.storage.PreferenceStore
import com.lorrinia.mszap25vg.hardware.AndroidIrBlasterTransport
import com.lorrinia.mszap25vg.hardware.ClimateTransport
import com.lorrinia.mszap25vg.hardware.CommandDispatchResult
import com.lorrinia.mszap25vg.hardware.Esp8266BridgeTransport
import com.lorrinia.mszap25vg.hardware.SimulationEngine
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.DefaultScenes
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.IrCommandLogEntry
import com.lorrinia.mszap25vg.model.TelemetryState
import com.lorrinia.mszap25vg.model.TimerSettings
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.model.WideVane
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalTime
import java.time.format.DateTimeFormatter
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

    private val preferenceStore = PreferenceStore(application)
    private val simulationEngine = SimulationEngine()
    private val androidIrTransport = AndroidIrBlasterTransport(application)
    private val esp8266Transport = Esp8266BridgeTransport(application)
    /**
     * Serializes transmissions so a test signal and a queued command never overlap on one
     * transport.
     */
    private val commandMutex = Mutex()
    private val messageFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    private val _uiState: MutableStateFlow<ClimateUiState>
    val uiState: StateFlow<ClimateUiState>

    private var scheduledJob: Job? = null
    private var syncJob: Job? = null
    private var messageJob: Job? = null
    /**
     * A one-slot mailbox: each new request replaces the last unsent one, so the send loop only
     * transmits the newest state and a burst of changes sends just once.
     */
    private var pendingCommand: Pair<AcState, String>? = null
    /**
     * Elapsed-realtime timestamp read by the compressor guard check in queueStateSave. It is set
     * after every send and by setMode when the guard is requested.
     */
    private var lastAppliedAtMillis: Long = 0L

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
                telemetry = TelemetryState(acousticDb = initialAcState.effectiveAcousticDb),
                transportMode = initialTransportMode,
                espConfig = initialEspConfig,
                androidIrHasEmitter = androidIrTransport.hasHardwareIrEmitter(),
                liveHexFrame = Mitsubishi144IrProtocol.formatHex(initialFrame),
                liveChecksumOk = Mitsubishi144IrProtocol.verifyChecksum(initialFrame),
                weeklySchedule = initialWeeklySchedule,
                scenes = DefaultScenes.builtIn,
                showOnboarding = !prefs.getBoolean("onboarding_done_v3", false),
            )
        )
        // uiState has no initializer, so it must be assigned here, before startObserving reads
        // _uiState.
        uiState = _uiState.asStateFlow()

        startObserving()
    }

    /* Display / Settings */

    fun updateAppSettings(transform: (AppSettings) -> AppSettings) {
        // The transform runs on the current value outside update, and the result is saved before
        // it is emitted.
        val newSettings = transform(_uiState.value.appSettings)
        preferenceStore.saveAppSettings(newSettings)
        _uiState.update { it.copy(appSettings = newSettings) }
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

        // Non-final calls, such as slider drags, take the 400 ms debounced path. A final call
        // sends at once and cancels any pending delayed send.
        applyAndPersist(
            label = "Hedef Sıcaklık: $clamped°C",
            delayed = !isFinal,
            scheduleSend = true,
        ) { current ->
            current.copy(
                targetTemp = clamped,
                powerOn = current.powerOn || clamped != current.targetTemp,
            )
        }
    }

    /* Mode / Fan */

    fun setMode(mode: AcMode, withCompressorGuard: Boolean = false) {
        val state = _uiState.value.acState
        // The target comes from the mode's remembered temperature rather than the current one, so
        // switching back restores the last value for that mode.
        val restoredTarget = state.rememberedTempFor(mode)

        if (withCompressorGuard) {
            // Stamping the clock before the send makes queueStateSave treat this command as inside
            // the 120 s guard window.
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

    /* Timer */

    fun setOffTimer(minutes: Int, enabled: Boolean) {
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

    /**
     * Bypasses the pending-command queue and the guard label but still waits on commandMutex.
     */
    fun sendTestSignal() {
        viewModelScope.launch {
            dispatchCommand(_uiState.value.acState, "Test Sinyali")
        }
    }

    /* Internal state transitions (delayed apply / sync) */

    private fun applyAndPersist(
        label: String,
        delayed: Boolean,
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
                acousticDb = updatedAc.effectiveAcousticDb,
            )
            state.copy(
                acState = updatedAc,
                telemetry = updatedTelemetry,
                liveHexFrame = Mitsubishi144IrProtocol.formatHex(irFrame),
                liveChecksumOk = Mitsubishi144IrProtocol.verifyChecksum(irFrame),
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
                scheduledJob = viewModelScope.launch {
                    delay(400)
                    queueStateSave(persisted, label)
                }
            } else {
                queueStateSave(persisted, label)
            }
        }
    }

    private fun queueStateSave(state: AcState, label: String) {
        pendingCommand = Pair(state, label)
        // A live loop will pick up the replaced pendingCommand on its next pass, so a second loop
        // is not started.
        if (syncJob?.isActive == true) return

        syncJob = viewModelScope.launch {
            // Runs until the mailbox is empty. A change queued while dispatchCommand suspends is
            // sent right after, e.g. three quick changes during one send give one more send
            // carrying the third.
            while (true) {
                val next = pendingCommand
                pendingCommand = null
                val target = next ?: break

                val baseAcState = _uiState.value.acState
                // The guard looks at the current UI mode, not the queued state's mode. Inside 120
                // s of the last stamp it shows a banner and tags the label, but the command is
                // still dispatched.
                val effectiveLabel = if (baseAcState.mode != AcMode.FAN &&
                    SystemClock.elapsedRealtime() - lastAppliedAtMillis < 120_000L
                ) {
                    showMessage("Kompresör güvenliği nedeniyle 2 dakika sonra güncellenecek")
                    "${target.second} (kilit bekleniyor)"
                } else {
                    target.second
                }

                dispatchCommand(target.first, effectiveLabel)

                // Every completed send restarts the guard window, so two non-FAN sends 30 s apart
                // mark the second one as waiting.
                lastAppliedAtMillis = SystemClock.elapsedRealtime()
            }
            // Clearing the reference lets the next queueStateSave start a fresh loop.
            syncJob = null
        }
    }

    private suspend fun dispatchCommand(state: AcState, label: String) {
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
                            lastTransportSuccess = result.success,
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
        }
    }

    private fun expandIrLog(label: String, result: CommandDispatchResult) {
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

    private fun buildIrFrame(state: AcState): ByteArray {
        val now = LocalTime.now()
        // Minute of day from the local clock: 14:05 gives 14 * 60 + 5 = 845. Identical states
        // therefore encode differently in different minutes.
        val minuteOfDay = now.hour * 60 + now.minute
        return Mitsubishi144IrProtocol.encodeFrame(state, minuteOfDay)
    }

    /* Messaging / Simulation observer */

    private fun showMessage(message: String) {
        // Cancelling the earlier timer keeps it from clearing this newer banner early.
        messageJob?.cancel()
        _uiState.update { it.copy(statusBanner = message) }
        messageJob = viewModelScope.launch {
            delay(4_000)
            _uiState.update { state ->
                if (state.statusBanner == message) state.copy(statusBanner = null) else state
            }
        }
    }

    private fun startObserving() {
        // Polls once a second for the life of viewModelScope. It reads one snapshot and writes
        // with copy, so fields changed meanwhile are kept apart from those it replaces.
        viewModelScope.launch {
            while (true) {
                delay(1_000)
                val currentState = _uiState.value
                if (currentState.transportMode == TransportMode.SIMULATION) {
                    val next = simulationEngine.tickTelemetry(
                        acState = currentState.acState,
                        previousTelemetry = currentState.telemetry,
                    )
                    _uiState.update { it.copy(telemetry = next) }

                    if (currentState.espConfig.lastTransportSuccess == true) {
                        val liveAckMessage = "MOCK IR TX OK · ${currentState.espConfig.host.ifBlank { "simulator" }} · PING stable"
                        // The status text is written only when it differs, avoiding a StateFlow
                        // emission every second.
                        if (currentState.espConfig.statusMessage != liveAckMessage) {
                            _uiState.update { state ->
                                state.copy(espConfig = state.espConfig.copy(statusMessage = liveAckMessage))
                            }
                        }
                    }
                } else if (currentState.espConfig.lastTransportSuccess == true) {
                    // Outside simulation, no telemetry is ticked. Only the status text is
                    // refreshed after a successful send, using a fallback label when host is
                    // blank.
                    val liveAckMessage = "HEARTBEAT OK · ${currentState.espConfig.host.ifBlank { "adaptör" }} aktif"
                    if (currentState.espConfig.statusMessage != liveAckMessage) {
                        _uiState.update { state ->
                            state.copy(espConfig = state.espConfig.copy(statusMessage = liveAckMessage))
                        }
                    }
                }
            }
        }
    }
}
