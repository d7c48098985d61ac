/*
 * Wraps AccentCardContent in a ClickableTile with corner radius 26. It passes the card
 * click through and builds the card content from accent, palette and state.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fan.ClickableTile
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.AcState
import composable.rememberComposableLambda

class AccentCardItem(
    val onClick: () -> Unit,
    val accent: androidx.compose.ui.graphics.Color,
    val palette: LuxuryThemeColors,
    val state: AcState
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cornerRadius = 26f
            val cardModifier = Modifier.fillMaxWidth(1.0f)
            // The content is wrapped through rememberComposableLambda under a fixed key, and accent,
            // palette and state reach the card content only through this object.
            val composable = rememberComposableLambda(1124090986, AcStatusLambda(accent, palette, state), composer)
            ClickableTile(
                onClick, cardModifier, null, cornerRadius, 0.0f, false, null, false, false, composable, composer,
                805309488, 500
            )
        }
        return Unit
    }
}
