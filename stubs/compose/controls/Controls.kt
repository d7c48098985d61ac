/*
 * Bridges for compiled code that calls the app's own composables under invented names with an
 * explicit composer: SectionHeader is app.fan.TitleWithSubtitle, Clock is GoldenSwitch and
 * LuxuryGlassCard (with a click) is ClickableTile (mask 500: the optional arguments at their defaults).
 */
package controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fan.TitleWithSubtitle
import app.fan.GoldenSwitch
import app.fan.ClickableTile
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp

fun SectionHeader(title: String, subtitle: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    animation.runComposable(composer) { TitleWithSubtitle(title, subtitle, modifier ?: Modifier) }

@Suppress("UNCHECKED_CAST")
fun Clock(checked: Boolean, onChange: Any, accent: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
    animation.runComposable(composer) { GoldenSwitch(checked, onChange as (Boolean) -> Unit, D.colorOf(accent), modifier ?: Modifier) }

fun LuxuryGlassCard(
    onClick: () -> Unit, modifier: Modifier, onLongClick: (() -> Unit)?, cornerRadius: Float, blurRadius: Float, blurEnabled: Boolean,
    accentColor: Color?, active: Boolean, selected: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
) = animation.runComposable(composer) {
    ClickableTile(onClick, modifier, onLongClick, cornerRadius.dp) { content.invoke(this, currentComposer, 0) }
}
