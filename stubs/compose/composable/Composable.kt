/* Stands for rememberComposableLambda under an invented name (composableLambda(key, block, composer)). */
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = O.g_2.b(key, block, composer)
