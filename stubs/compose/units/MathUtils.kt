/* Stands for the sp unit helpers and the schedule icon under invented names. */
package units

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object MathUtils {
    fun sp(value: Int): TextUnit = value.sp
    fun spDecimal(value: Double): TextUnit = value.sp
    fun scheduleIcon(): ImageVector = Icons.Rounded.Schedule
}
