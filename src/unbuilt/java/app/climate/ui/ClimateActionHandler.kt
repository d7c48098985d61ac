/*
 * Routes one-argument callbacks by the `kind` fixed at construction: `invoke` casts `receiver` and
 * the argument to the types that kind expects, then runs one action. The app's kinds (1 to 19)
 * are `ClimateViewModel` members now. Kinds 20 and 21 work on a view receiver, and every higher kind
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
