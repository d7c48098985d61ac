/*
 * Bridges for compiled code that calls the app's own composables under invented names with an
 * explicit composer: SectionHeader is app.fan.TitleWithSubtitle.
 */
package controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fan.TitleWithSubtitle

fun SectionHeader(title: String, subtitle: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    animation.runComposable(composer) { TitleWithSubtitle(title, subtitle, modifier ?: Modifier) }
