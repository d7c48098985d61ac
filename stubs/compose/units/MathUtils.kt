/* Stands for the sp unit helpers under invented names. */
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object MathUtils {
    fun sp(value: Int): TextUnit = value.sp
    fun spDecimal(value: Double): TextUnit = value.sp
}
