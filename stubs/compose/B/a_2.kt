/*
 * Stands for R8 outlines: l is the half of Updater.set(Int, ...) that remembers the value and
 * applies it; d is a new path builder that has moved to (x, y).
 */
package B

import androidx.compose.runtime.Composer

object a_2 {
    fun d(x: Float, y: Float): G.X0_2 = G.X0_2(1).also { it.h(x, y) }

    @Suppress("UNCHECKED_CAST")
    fun l(value: Int, composer: Composer, key: Int, setter: Any) {
        composer.updateRememberedValue(value)
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }
}
