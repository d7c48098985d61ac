/* Stands for rememberComposableLambda as compiled code calls it, with an explicit composer. */
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = O.g_2.b(key, block, composer)
