/* Stands for Modifier.graphicsLayer with a block (a_2.a). */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
