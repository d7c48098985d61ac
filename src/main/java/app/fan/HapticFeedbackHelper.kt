/*
 * Plays haptic feedback on the given View, and every call does nothing when enabled is false. The
 * strong click uses CONFIRM on Android 11 (API R) and later, and CONTEXT_CLICK on earlier
 * versions.
 */
package app.fan

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.theme.LocalAppSettings

class HapticFeedbackHelper(@JvmField val view: View, @JvmField val enabled: Boolean) {
    fun performKeyTap() {
        if (enabled) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    fun performTick() {
        if (enabled) {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

    fun performStrongClick() {
        if (enabled) {
            view.performHapticFeedback(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }
}

/** A helper for the current view, playing only while the app's haptics setting is on. */
@Composable
fun rememberHapticFeedbackHelper(): HapticFeedbackHelper {
    val view = LocalView.current
    val enabled = LocalAppSettings.current.hapticsEnabled
    return remember(view, enabled) { HapticFeedbackHelper(view, enabled) }
}
