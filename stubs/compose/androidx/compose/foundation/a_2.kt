/* Stands for the minified foundation modifiers (a_2.b = background, a_2.e = clickable). */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** clickable; mask bit 0 leaves enabled at its default (true). */
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)

    /** clickable with an interaction source and indication; the masked arguments keep their defaults. */
    fun e(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(source, indication, onClick = onClick)
}
