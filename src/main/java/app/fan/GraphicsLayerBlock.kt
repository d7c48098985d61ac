/*
 * For kinds 0 to 7, writes the scale State into both axes of a GraphicsLayerScope and returns
 * Unit. For any other kind, it turns the same value into a leftward pixel offset.
 */
package app.fan

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// graphicsLayer blocks (kinds 0 to 7) and an offset block (any other kind).
// The state is read only inside the block.
internal class GraphicsLayerBlock(
    private val scale: State<Float>,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(scope: Any): Any {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                // This cast throws unless the scope is a GraphicsLayerScope.
                val layer = scope as GraphicsLayerScope
                layer.scaleX = scale.value
                layer.scaleY = scale.value
                return Unit
            }

            else -> {
                // For example, 12.6 rounds to 13, giving x = -13.
                return IntOffset(
                    x = -scale.value.roundToInt(),
                    y = 0,
                )
            }
        }
    }
}
