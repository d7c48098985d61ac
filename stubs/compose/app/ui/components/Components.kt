/* Bridges for compiled code that calls the control kit as app.ui.components.* with an explicit composer. */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun TitleWithSubtitle(title: String, subtitle: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    app.fan.CardHeader(title, subtitle, modifier, composer, changed)

fun LuxuryGlassCard(
    modifier: Modifier, cornerRadius: Float, blurRadius: Float, blurEnabled: Boolean, accentColor: Color?, active: Boolean,
    selected: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
) = app.fan.LuxuryGlassCard(modifier, cornerRadius, blurRadius, blurEnabled, accentColor, active, selected, content, composer, changed, mask)
