/* Stands for a class the minifier merged: the unit helper F (Int.sp, for Java callers) and cached icons (i Rounded.Radar, k Sync, h LinearScale) that compiled code fills once. */
package a

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object a_2 {
    var i: androidx.compose.ui.graphics.vector.ImageVector? = null
    var k: androidx.compose.ui.graphics.vector.ImageVector? = null
    var h: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic @JvmName("F")
    fun F(value: Int): TextUnit = value.sp
}
