/* Stands for Modifier.clip under an invented name (clipToShape). */
package app.ui.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

fun clipToShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
