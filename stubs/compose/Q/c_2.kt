/* Stands for the height-to-offset adapter of slideInVertically / slideOutVertically. */
package Q

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class c_2(kind: Int, private val offsetY: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY(size.height))
}
