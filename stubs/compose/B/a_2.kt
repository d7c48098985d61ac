/* Stands for the outlined half of Updater.set(Int, ...): remembers the value and applies it. */
package B

import androidx.compose.runtime.Composer

object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun l(value: Int, composer: Composer, key: Int, setter: Any) {
        composer.updateRememberedValue(value)
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }
}
