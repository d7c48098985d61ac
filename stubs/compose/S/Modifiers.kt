/* Stands for the minified ui name a_2.d, which materializes a modifier for the node being emitted. */
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
