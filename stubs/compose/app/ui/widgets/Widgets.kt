/* Stands for Modifier.clip under an invented name (clipToShape); below, bridges to the settings rows. */
package app.ui.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

fun clipToShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/* Bridges for compiled code that calls the app's settings rows with an explicit composer. */

@Suppress("UNCHECKED_CAST")
fun PowerSwitchBar(checked: Boolean, onChange: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
    animation.runComposable(composer) { app.ui.PowerSwitchBar(checked, onChange as (Boolean) -> Unit) }

@Suppress("UNCHECKED_CAST")
fun ThemedBackground(
    style: com.lorrinia.mszap25vg.model.AppThemeStyle, dark: Boolean, selected: Boolean, onClick: Any, modifier: Modifier,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = animation.runComposable(composer) { app.ui.ThemedBackground(style, dark, selected, onClick as () -> Unit, modifier) }

@Suppress("UNCHECKED_CAST")
fun InfoRow(
    icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String, checked: Boolean, onToggle: Any,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = animation.runComposable(composer) { app.ui.InfoRow(icon, title, subtitle, checked, onToggle as (Boolean) -> Unit) }
