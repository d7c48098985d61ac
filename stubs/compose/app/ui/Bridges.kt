/*
 * Bridges for compiled code that calls the app's own composables with an explicit composer:
 * TimerScreen.TimerRow and TopText.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.runComposable

object TimerScreen {
    @Suppress("UNCHECKED_CAST")
    fun TimerRow(label: String, enabled: Boolean, minutesOfDay: Int, onToggle: Function1<*, *>, onTimeChange: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer) {
            app.ui.TimerRow(label, enabled, minutesOfDay, onToggle as (Boolean) -> Unit, onTimeChange as (Int) -> Unit, modifier)
        }
}

fun TopText(text: String, enabled: Boolean, textColor: Any?, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { TopText(text, enabled, D.colorOf(textColor), onClick, modifier) }
