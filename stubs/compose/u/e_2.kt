/* Stands for the minified shapes (e_2.a = CircleShape, e_2.b = RoundedCornerShape in dp). */
package u

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    val a: Shape = CircleShape
    fun a(): Shape = CircleShape
    fun b(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
