/* Bridges for compiled code that calls the app's settings rows with an explicit composer. */
package app.ui.widgets

import androidx.compose.ui.Modifier

/**
 * Callbacks arrive as Any and are cast to the function type. A lambda of a different arity throws
 * ClassCastException here, which a typed parameter would prevent.
 */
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
