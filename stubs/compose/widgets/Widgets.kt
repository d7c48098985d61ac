/* Stands for Modifier.clip under an invented name. */
package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
