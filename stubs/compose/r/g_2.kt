/* Stands for LazyListScope's item as compiled code calls it (g_2.a adds a compiled item body). */
package r

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object g_2 {
    fun a(scope: LazyListScope, content: ComposableLambda) = scope.item { content.invoke(this, currentComposer, 0) }
}
