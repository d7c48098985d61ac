/*
 * Routes one-argument callbacks by the `kind` fixed at construction: `invoke` casts `receiver` and
 * the argument to the types that kind expects, then runs one action. Kinds 0 to 19 act on a
 * `ClimateViewModel`. They rebuild AC state, app settings or weekly rules through
 * `applyAndPersist`, `updateAppSettings` or a direct `uiState` update, write to `preferenceStore`
 * where needed, and show a message. Kinds 20 and 21 work on a view receiver, and every higher kind
 * handles a key event for a text input. A receiver or argument of the wrong type for its kind
 * fails with a `ClassCastException`.
 */
package app.climate.ui

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.SystemClock
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.model.WideVane
import app.climate.state.ClimateViewModel
import app.climate.state.PendingThermalSwitch
import java.time.LocalTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only `kind` is kept as a field here; every other constructor argument is handed straight to the
 * base class.
 */
class ClimateActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), G1.c_2 {
    /**
     * Returns `Unit` for the ViewModel kinds and kind 20. Kind 21 returns a Boolean telling
     * whether focus moved, and the key-event kinds return whether the event was consumed.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as JobScopedCoroutine).handleFailure(p1 as Throwable?)
                Unit
            }
            1 -> {
                val v = p1 as VerticalVane
                (receiver as ClimateViewModel).applyAndPersist("Dikey Kanat: ${v.displayName}") { base -> base.copy(verticalVane = v) }
                Unit
            }
            2 -> {
                val v = p1 as WideVane
                (receiver as ClimateViewModel).applyAndPersist("Yatay Kanat: ${v.displayName}") { base -> base.copy(wideVane = v) }
                Unit
            }
            3 -> {
                val scene = p1 as ComfortScene
                val vm = receiver as ClimateViewModel
                // Scene temperatures are clamped to 16..31, so a scene asking for 33 is applied as
                // 31 and the message shows 31°C.
                val temp = scene.targetTemp.coerceIn(16, 31)
                vm.applyAndPersist("Senaryo: ${scene.title}") { base -> base.copy(mode = scene.mode, targetTemp = temp) }
                vm.showMessage("${scene.title} uygulandı ($temp°C)")
                Unit
            }
            4 -> {
                val minutes = (p1 as Number).toInt()
                val vm = receiver as ClimateViewModel
                // Zero or negative minutes cancels the timer: the stored off time is passed back
                // unchanged with the enabled flag false.
                if (minutes <= 0) {
                    vm.setOffTimer(vm.uiState.value.acState.timer.offTimerMinutesFromMidnight, false)
                    vm.showMessage("Kapanma zamanlayıcısı iptal edildi")
                } else {
                    val now = LocalTime.now()
                    // The off time is counted in minutes from midnight and wraps past midnight; at
                    // 23:30 with 45 minutes, 1410 + 45 = 1455, and 1455 % 1440 = 15, which shows
                    // as 00:15.
                    val offAt = (now.hour * 60 + now.minute + minutes) % 1440
                    vm.setOffTimer(offAt, true)
                    val normalized = (offAt % 1440 + 1440) % 1440
                    vm.showMessage("Klima " + "%02d:%02d".format(normalized / 60, normalized % 60) + " saatinde otomatik kapanacak")
                }
                Unit
            }
            5 -> {
                val mode = p1 as AcMode
                val vm = receiver as ClimateViewModel
                val stateFlow = vm.uiState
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
                        val lastCommand = vm.lastCommandMillis
                        // A `lastCommandMillis` of 0 means no command has been sent yet. Otherwise
                        // the guard is active inside a 30 s window, so a command sent 12 s ago
                        // makes `guardActive` true.
                        val guardActive = lastCommand > 0L && now - lastCommand < 30_000L
                        val target = current.rememberedTempFor(mode)
                        // No mode is sent here; the switch is parked in `pendingThermalSwitch`
                        // with the temperature remembered for the new mode.
                        stateFlow.update { it.copy(pendingThermalSwitch = PendingThermalSwitch(target, mode, guardActive)) }
                    } else vm.setMode(mode, crossThermal)
                }
                Unit
            }
            6 -> {
                val enabled = p1 as Boolean
                val vm = receiver as ClimateViewModel
                vm.applyAndPersist(if (enabled) "Haftalık Program Açık" else "Haftalık Program Kapalı") { it.copy(autoFollowSchedule = enabled) }
                val f = vm.uiState
                // The schedule is pushed only over the Wi-Fi IR bridge while it is connected. The
                // sync runs on `viewModelScope`, so `invoke` returns before it ends.
                if (f.value.transportMode == TransportMode.ESP8266_WIFI_IR && f.value.espConfig.isConnected()) {
                    vm.viewModelScope.launch { vm.syncWeeklySchedule() }
                }
                Unit
            }
            7 -> {
                val clickedId = p1 as String
                val vm = receiver as ClimateViewModel
                val f = vm.uiState
                // Flips `enabled` only on the rule with the clicked id. The list is saved to the
                // store before the UI state is updated.
                val updated = f.value.weeklyRules.map { if (it.id == clickedId) it.copy(enabled = !it.enabled) else it }
                vm.preferenceStore.save(updated)
                f.update { it.copy(weeklyRules = updated) }
                Unit
            }
            8 -> {
                val rule = p1 as WeeklyScheduleRule
                val vm = receiver as ClimateViewModel
                val f = vm.uiState
                val all = f.value.weeklyRules.toMutableList()
                val index = all.indexOfFirst { it.id == rule.id }
                // A rule whose id already exists replaces its entry in place and keeps its
                // `order`; only new rules hit the per-day limit.
                if (index >= 0) all[index] = rule
                else {
                    val sameDay = all.filter { it.dayOfWeek == rule.dayOfWeek }
                    // A day can hold at most 4 rules, so a fifth new rule for that day is refused
                    // with a message and nothing is saved.
                    if (sameDay.size >= 4) {
                        vm.showMessage("Gün başına en fazla 4 zaman dilimi eklenebilir")
                        return Unit
                    }
                    // A new rule's `order` is the number of rules its day already has, so with 2
                    // existing rules it gets `order` 2.
                    all += rule.copy(order = sameDay.size)
                }
                // Rules are sorted by day, then start minute, then `order`, and this sorted list
                // is what gets saved and shown.
                val sorted = all.sortedWith(compareBy<WeeklyScheduleRule>({ it.dayOfWeek }, { it.startTotalMinutes }, { it.order }))
                vm.preferenceStore.save(sorted)
                f.update { it.copy(weeklyRules = sorted) }
                vm.showMessage("Zaman dilimi kaydedildi")
                Unit
            }
            9 -> {
                val id = p1 as String
                val vm = receiver as ClimateViewModel
                val f = vm.uiState
                // An id that matches no rule leaves the list as it was, but it is still saved.
                val updated = f.value.weeklyRules.filterNot { it.id == id }
                vm.preferenceStore.save(updated)
                f.update { it.copy(weeklyRules = updated) }
                Unit
            }
            10 -> {
                val mode = p1 as TransportMode
                val vm = receiver as ClimateViewModel
                val store = vm.preferenceStore
                (store.prefs as SharedPreferences).edit().putString("transport_mode", mode.name).apply()
                vm.uiState.update { it.copy(transportMode = mode) }
                vm.showMessage("Aktif köprü: ${mode.title}")
                // Observation is started only when switching to the Wi-Fi IR bridge; nothing here
                // stops it when switching away.
                if (mode == TransportMode.ESP8266_WIFI_IR) vm.startObserving()
                Unit
            }
            11 -> {
                val temperature = (p1 as Number).toFloat()
                val vm = receiver as ClimateViewModel
                // Incoming temperature is clamped to -10..46 before it enters telemetry, so 50 is
                // stored as 46.
                vm.uiState.update { it.copy(telemetry = it.telemetry.copy(temperature = temperature.coerceIn(-10f, 46f))) }
                Unit
            }
            12 -> {
                val haptics = p1 as Boolean
                (receiver as ClimateViewModel).updateAppSettings { it.copy(hapticFeedbackEnabled = haptics) }
                Unit
            }
            13 -> {
                val style = p1 as AppThemeStyle
                (receiver as ClimateViewModel).updateAppSettings { it.copy(themeStyle = style) }
                Unit
            }
            14 -> {
                val sound = p1 as Boolean
                (receiver as ClimateViewModel).updateAppSettings { it.copy(buttonSoundEnabled = sound) }
                Unit
            }
            15 -> {
                val keepAwake = p1 as Boolean
                (receiver as ClimateViewModel).updateAppSettings { it.copy(keepScreenAwake = keepAwake) }
                Unit
            }
            16 -> {
                val persist = p1 as Boolean
                (receiver as ClimateViewModel).updateAppSettings { it.copy(rememberLastUiTab = persist) }
                Unit
            }
            17 -> {
                val dt = (p1 as Number).toInt()
                (receiver as ClimateViewModel).apply { setTargetTemp(uiState.value.acState.targetTemp + dt, true) }
                Unit
            }
            18 -> {
                val enabled = p1 as Boolean
                (receiver as ClimateViewModel).updateAppSettings { it.copy(compressorGuardEnabled = enabled) }
                Unit
            }
            19 -> {
                val speed = p1 as FanSpeed
                (receiver as ClimateViewModel).setFanSpeed(speed)
                Unit
            }
            20 -> {
                val listener = p1 as G1.a_2
                val listeners = (receiver as s0.t_2).s0_3
                // A listener already present is not added again.
                if (!listeners.h(listener)) {
                    listeners.b(listener)
                }
                Unit
            }
            21 -> {
                val direction = (p1 as X.b_2).a
                val view = receiver as s0.t_2
                val moved: Boolean
                // Two direction values skip the search and report no move.
                if (!X.b_2.a(direction, 7) && !X.b_2.a(direction, 8)) {
                    // The direction must map to a platform focus direction; an unmapped one throws
                    // `IllegalStateException`.
                    val androidDirection = (X.d_2.K(direction) ?: throw IllegalStateException("Invalid focus direction")).toInt()
                    val focusedBounds = view.w()
                    val rect: Rect? = if (focusedBounds != null) Z.S_2.B(focusedBounds) else null
                    val finder = FocusFinder.getInstance()
                    // Without bounds for the focused item, the search starts from the currently
                    // focused view; otherwise it starts from that rectangle.
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, androidDirection)
                    }
                    // Focus counts as moved only when a next view exists and `F` reports success
                    // for it.
                    moved = if (next != null) X.d_2.F(next, androidDirection, rect) else false
                } else {
                    moved = false
                }
                moved
            }
            else -> {
                val event: KeyEvent = (p1 as j0.b_2).a
                val input = receiver as v.g0_2
                var consumed = true
                val typedText: G0.a_2?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeys = input.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // The high bit marks a dead key; remember it for the next key press
                        deadKeys.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeys.a
                        if (pendingDeadChar != null) {
                            deadKeys.a = null
                            val composed = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            // `getDeadChar` returns 0 when the accent cannot combine with this
                            // character, and the plain character is typed instead.
                            codePoint = if (composed == 0) unicodeChar else composed
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    typedText = if (codePoint != null) {
                        // The text is a single code point, so characters outside the BMP become a
                        // surrogate pair.
                        G0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    typedText = null
                }
                val selectionState = input.f
                val editable = input.d
                if (typedText != null) {
                    // Typed text on a non-editable field is left unconsumed so other handlers can
                    // see it.
                    if (editable) {
                        input.a(W0.c_2.G(typedText))
                        selectionState.a = null
                    } else {
                        consumed = false
                    }
                } else if (W.d_2.N(L1.j_2.A(event), 2)) {
                    val action = input.j.m(event)
                    if (action != 0) {
                        // These commands are only run on an editable field
                        val modifiesText = when (action) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that do not modify text also run on read-only fields.
                        if (!modifiesText || editable) {
                            // This shared flag starts true, and the command may clear it to report
                            // the key as unconsumed.
                            val consumedRef = kotlin.jvm.internal.s_2()
                            consumedRef.d = true
                            val keyCommand = G.s0_2(action, input, consumedRef)
                            val layoutResult = input.a.d()
                            val value = input.c
                            val offsetMapping = input.g
                            val selection = z.I_2(value, offsetMapping, layoutResult, selectionState)
                            val annotatedText = selection.g
                            keyCommand.invoke(selection)
                            // The new value is published only when the selection or the text
                            // actually changed.
                            if (!A0.K_2.a(selection.f, value.b) || annotatedText != value.a) {
                                input.k.invoke(G0.z_2.a(value, annotatedText, selection.f, 4))
                            }
                            val undoState = input.h
                            // The undo state, when present, is flagged after every command that
                            // runs.
                            if (undoState != null) {
                                undoState.f = true
                            }
                            // The result is whatever the command left in the shared flag.
                            consumed = consumedRef.d
                        } else {
                            consumed = false
                        }
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }
        }
    }
}
