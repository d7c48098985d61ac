/*
 * Stands for a class the minifier merged: cached icons that compiled code fills once (f
 * Rounded.Bedtime, l Rounded.RestartAlt, m Rounded.SettingsRemote).
 */
package I1

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    var f: ImageVector? = null
    var m: ImageVector? = null
    var l: ImageVector? = null
}
