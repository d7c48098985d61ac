/*
 * Stands for the minified layout names: v_2.a / j0_2.b Column's and Row's measure policies, j_2 the
 * Arrangement constants (a Start, c Top, e SpaceBetween), g_2 spacedBy in dp, l0_2.a RowScope.weight,
 * s_2 BoxScope.
 */
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias s_2 = BoxScope

object v_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.LayoutPolicies.column(arrangement, alignment, composer, changed)
}

object j0_2 {
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        layout.LayoutPolicies.row(arrangement, alignment, composer, changed)
}

object j_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
    val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

fun g_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
fun g_2(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

object l0_2 {
    fun a(weight: Float): Modifier = layout.LayoutPolicies.weight(weight)
}
