/*
 * Stands for a class the minifier merged: cached icons that compiled code fills once (f
 * Rounded.Bedtime, l Rounded.RestartAlt, m Rounded.SettingsRemote) and H, Float.roundToInt.
 */
package I1

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

object a_2 {
    var f: ImageVector? = null
    var m: ImageVector? = null
    var l: ImageVector? = null

    fun H(value: Float): Int = value.roundToInt()
}
