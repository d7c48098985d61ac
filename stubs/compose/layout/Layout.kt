/*
 * Stands for the invented layout names: columnMeasurePolicy / rowMeasurePolicy, SpacedArrangement
 * (Arrangement.spacedBy in dp), layoutWeight (RowScope.weight), EmptyBox (an empty Box) and
 * BoxConstraintsScope (BoxWithConstraintsScope, maxWidth() in dp).
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias BoxConstraintsScope = BoxWithConstraintsScope

fun BoxWithConstraintsScope.maxWidth(): Float = maxWidth.value

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    LayoutPolicies.column(arrangement, alignment, composer, changed)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    LayoutPolicies.row(arrangement, alignment, composer, changed)

fun SpacedArrangement(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

fun layoutWeight(weight: Float): Modifier = LayoutPolicies.weight(weight)

@Suppress("UNCHECKED_CAST")
fun EmptyBox(modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Box(modifier) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
