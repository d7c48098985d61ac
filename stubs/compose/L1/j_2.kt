/* Stands for the merged icon class's cached icons (d Rounded.Bookmark, f Rounded.Dialpad) that compiled code fills once. */
package L1

import androidx.compose.ui.graphics.vector.ImageVector

object j_2 {
    var d: ImageVector? = null
    var f: ImageVector? = null
}
