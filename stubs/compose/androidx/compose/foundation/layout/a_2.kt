/* Stands for the minified layout modifiers (a_2.h/i = padding in dp, c_2.b = fillMaxWidth, c_2.g = size). */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}

object c_2 {
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
