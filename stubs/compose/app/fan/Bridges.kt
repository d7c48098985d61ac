/*
 * Bridges for compiled code that calls the control kit with an explicit composer: TitleWithSubtitle,
 * GlassSurface (mask bits 2-6: blur radius, blur, accent, active and selected left at their
 * defaults), RulerSlider (accent boxed or packed; mask bit 3: enabled left at its default),
 * DigitDisplay, GoldenSwitch and ClickableTile (the tile's optional arguments at their defaults).
 */
package app.fan

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import animation.runComposable

fun TitleWithSubtitle(title: String, subtitle: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { TitleWithSubtitle(title, subtitle, modifier ?: Modifier) }

fun GlassSurface(
    modifier: Modifier, cornerRadius: Float, blurRadius: Float, blurEnabled: Boolean, accentColor: Color?, active: Boolean,
    selected: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
) = runComposable(composer) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    GlassSurface(
        modifier, cornerRadius.dp,
        blurRadius = if (given(2)) blurRadius.dp else 20.dp,
        blurEnabled = if (given(3)) blurEnabled else true,
        accentColor = if (given(4)) accentColor else null,
        active = given(5) && active,
        selected = given(6) && selected,
    ) { content.invoke(this, currentComposer, 0) }
}

@Suppress("UNCHECKED_CAST")
fun RulerSlider(
    value: Int, range: IntRange, accentColor: Any?, enabled: Boolean, onValueChange: Any, modifier: Modifier?,
    composer: Composer, changed: Int, mask: Int,
) = runComposable(composer) {
    RulerSlider(value, range, D.colorOf(accentColor), if (mask and 8 == 0) enabled else true, onValueChange as (Int) -> Unit, modifier ?: Modifier)
}

@Suppress("UNCHECKED_CAST")
fun GoldenSwitch(checked: Boolean, onChange: Any, accent: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { GoldenSwitch(checked, onChange as (Boolean) -> Unit, D.colorOf(accent), modifier ?: Modifier) }

fun ClickableTile(
    onClick: () -> Unit, modifier: Modifier, onLongClick: (() -> Unit)?, cornerRadius: Float, blurRadius: Float, blurEnabled: Boolean,
    accentColor: Color?, active: Boolean, selected: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
) = runComposable(composer) {
    // The blur, accent, active and selected arguments and the mask are dropped here, so the tile
    // always draws with its own defaults for them.
    ClickableTile(onClick, modifier, onLongClick, cornerRadius.dp) { content.invoke(this, currentComposer, 0) }
}

/**
 * letterSpacing is ignored here; the display always uses its own default spacing.
 */
fun DigitDisplay(value: Int, color: Color, fontSize: TextUnit, fontWeight: FontWeight, letterSpacing: Long, composer: Composer, changed: Int) =
    runComposable(composer) { DigitDisplay(value, color, fontSize, fontWeight) }
