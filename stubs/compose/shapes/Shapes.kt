/* Stands for RoundedCornerShape in dp under an invented name. */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
