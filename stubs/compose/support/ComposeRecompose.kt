/* Stands for the outlined half of Updater.set(Int, ...) (same as B.a_2.l). */
package support

import androidx.compose.runtime.Composer

object ComposeRecompose {
    fun setKeyHash(value: Int, composer: Composer, key: Int, setter: Any) = B.a_2.l(value, composer, key, setter)
}
