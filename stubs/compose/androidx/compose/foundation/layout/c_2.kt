/* Stands for Modifier.size in dp (c_2.g) as Java compiled-form code calls it. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
