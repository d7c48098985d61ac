/*
 * Stands for Compose layout internals as compiled code calls them: columnMeasurePolicy /
 * rowMeasurePolicy, weight (RowScope.weight) and Box with an explicit composer.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    LayoutPolicies.column(arrangement, alignment, composer, changed)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    LayoutPolicies.row(arrangement, alignment, composer, changed)

fun weight(weight: Float): Modifier = LayoutPolicies.weight(weight)

fun Box(modifier: Modifier, composer: Composer, changed: Int) =
    animation.runComposable(composer) { androidx.compose.foundation.layout.Box(modifier) }
