/*
 * Stands for the minified ui names: l_2.a is the Modifier companion, a_2.d materializes a modifier
 * for the node being emitted, b_2 holds the Alignment constants.
 */
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object l_2 {
    @JvmField val a: Modifier = Modifier
}

object a_2 {
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object b_2 {
    val d: Alignment = Alignment.TopStart
    val h: Alignment = Alignment.Center
    val m: Alignment.Vertical = Alignment.Top
    val n: Alignment.Vertical = Alignment.CenterVertically
    val o: Alignment.Horizontal = Alignment.Start
}
