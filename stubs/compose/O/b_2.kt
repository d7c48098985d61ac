/* Stands for composableLambdaInstance (O.b_2(key, block, tracked)): a compiled item body as a composable lambda. */
package O

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun b_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
