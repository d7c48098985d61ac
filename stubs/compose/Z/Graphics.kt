/* Stands for the minified graphics names (S_2.a_3 = RectangleShape, P_2 = Path, v_2.c = Color.copy). */
package Z

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object S_2 {
    val a_3: Shape = RectangleShape
}

/** SolidColor under its minified name. */
fun Z_2(color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(color)

/** Color constants read by compiled code (v_2.b = Color.Black). */
object v_2 {
    val b = androidx.compose.ui.graphics.Color.Black
    fun c(color: androidx.compose.ui.graphics.Color, alpha: Float) = color.copy(alpha = alpha)
}

typealias P_2 = androidx.compose.ui.graphics.Path
