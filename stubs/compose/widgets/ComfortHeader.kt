/* Bridge for compiled code that calls the app's ComfortHeader with an explicit composer. */
package widgets

import androidx.compose.runtime.Composer

fun ComfortHeader(
    econo: Boolean, quietSleep: Boolean, iSave: Boolean, silent: Boolean,
    onEcono: () -> Unit, onSleep: () -> Unit, onISave: () -> Unit, onSaveISave: () -> Unit, onQuiet: () -> Unit,
    composer: Composer, changed: Int,
) = animation.runComposable(composer) {
    app.ui.ComfortHeader(econo, quietSleep, iSave, silent, onEcono, onSleep, onISave, onSaveISave, onQuiet)
}
