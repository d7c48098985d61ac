/* Stands for the minified unit helpers (a_2.F = Int.sp, a_2.E = Double.sp). */
package a

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object a_2 {
    @JvmStatic @JvmName("F")
    fun F(value: Int): TextUnit = value.sp

    @JvmStatic @JvmName("E")
    fun E(value: Double): TextUnit = value.sp
}
