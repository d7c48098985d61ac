/* Stands for the minified graphics names (S_2.a_3 = RectangleShape). */
package Z

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object S_2 {
    val a_3: Shape = RectangleShape
}
