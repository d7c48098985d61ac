/*
 * Stands for the vector-icon builder names: e_2 is ImageVector.Builder (b() builds, e_2.a adds a
 * filled path), f_2 ImageVector, n_2/s_2/k_2/j_2.c the path nodes MoveTo, RelativeCurveTo, CurveTo
 * and Close.
 */
package f0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias f_2 = ImageVector

class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun b(): ImageVector = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun a(builder: e_2, nodes: List<*>, fill: Brush) {
            builder.builder.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}

fun n_2(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)
fun s_2(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathNode = PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
fun k_2(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathNode = PathNode.CurveTo(x1, y1, x2, y2, x3, y3)

/** The default fill type that an inlined icon getter reads (G_2.a). */
object G_2 {
    val a = androidx.compose.ui.graphics.PathFillType.NonZero
}

object j_2 {
    val c: PathNode = PathNode.Close
}
