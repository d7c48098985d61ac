/*
 * Stands for the minified layout names: v_2.a / j0_2.b Column's and Row's measure policies and
 * l0_2.a RowScope.weight.
 */
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object v_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.LayoutPolicies.column(arrangement, alignment, composer, changed)
}

object j0_2 {
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        layout.LayoutPolicies.row(arrangement, alignment, composer, changed)
}

object l0_2 {
    fun a(weight: Float): Modifier = layout.LayoutPolicies.weight(weight)
}
