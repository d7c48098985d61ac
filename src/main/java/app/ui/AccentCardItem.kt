/*
 * Wraps AccentCardContent in a clickable LuxuryGlassCard with corner radius 26. It passes the card
 * click through and builds the card content from accent, palette and state.
 */
package app.ui

import runtime.*

import G.*
import u1.a
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.*

import com.lorrinia.mszap25vg.model.AcState
import composable.composableLambda
import controls.LuxuryGlassCard
import functions.ClickCallback
import functions.ContentSlot
import runtime.Composer
import app.theme.LuxuryThemeColors
import ui.ModifierEmpty

class AccentCardItem(
    val onClick: ClickCallback,
    val accent: androidx.compose.ui.graphics.Color,
    val palette: LuxuryThemeColors,
    val state: AcState
) : ContentSlot {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val cornerRadius = 26f
            val cardModifier = androidx.compose.foundation.layout.c_2.b(ModifierEmpty.Instance, 1.0f)
            // The content is wrapped through composableLambda under a fixed key, and accent,
            // palette and state reach the card content only through this object.
            val composable = composableLambda(1124090986, AcStatusLambda(accent, palette, state), composer)
            LuxuryGlassCard(
                onClick, cardModifier, null, cornerRadius, 0.0f, false, null, false, false, composable, composer,
                805309488, 500
            )
        }
        return Unit
    }
}
