/* Stands for the minified clip (d_2.F = Modifier.clip). */
package W

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    fun F(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
