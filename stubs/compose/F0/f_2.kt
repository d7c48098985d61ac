/* Stands for the width-to-offset adapter of slideInHorizontally / slideOutHorizontally. */
package F0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class f_2(kind: Int, private val offsetX: (Any?) -> Any?) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(offsetX(size.width) as Int, 0)
}
