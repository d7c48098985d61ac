/*
 * Stands for merged classes: b_2.u is Modifier.border with a width in dp, b_2.b AnimatedContent,
 * b_2.j Offset, b_2.k Size, b_2.d CornerRadius; g_2.d and g_2.b are a Size's width and height.
 */
package Y

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object b_2 {
    /** AnimatedContent with a compiled content body (a Function4 taking the scope and the state). */
    @Suppress("UNCHECKED_CAST")
    fun b(target: Any?, modifier: Modifier?, transitionSpec: Any, alignment: Any?, label: String, contentKey: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        animation.runComposable(composer) {
            androidx.compose.animation.AnimatedContent(
                target, modifier ?: Modifier,
                transitionSpec = { (transitionSpec as (Any?) -> Any?)(this) as androidx.compose.animation.ContentTransform },
                label = label,
            ) { state -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, state, androidx.compose.runtime.currentComposer, 0) }
        }

    fun u(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

    fun j(x: Float, y: Float) = Offset(x, y)
    fun k(width: Float, height: Float) = Size(width, height)
    fun d(x: Float, y: Float) = CornerRadius(x, y)
}

object g_2 {
    fun d(size: Size) = size.width
    fun b(size: Size) = size.height
}
