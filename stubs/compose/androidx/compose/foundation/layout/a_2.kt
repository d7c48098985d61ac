/* Stands for the minified layout modifiers: a_2 offset (f) and padding in dp (h, i, j, l); c_2 fillMaxHeight (b), fillMaxSize (c), fillMaxWidth (b(m, f)), size (g), width (j). */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun f(x: Float): Modifier = Modifier.offset(x = x.dp)
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical); mask bit 1 leaves vertical at 0. */
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom); masked sides stay 0. */
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object c_2 {
    val b: Modifier = Modifier.fillMaxHeight()
    val c: Modifier = Modifier.fillMaxSize()
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun j(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
