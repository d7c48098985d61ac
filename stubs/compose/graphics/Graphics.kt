/* Stands for graphics names under invented names: ColorValue (Color), Shapes.Rectangle. */
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

typealias ColorValue = androidx.compose.ui.graphics.Color

object Shapes {
    val Rectangle: Shape = RectangleShape
}
