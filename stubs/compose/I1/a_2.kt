/* Stands for the merged icon class's cached icons (f: Rounded.Bedtime) that compiled code fills once. */
package I1

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    var f: ImageVector? = null
}
