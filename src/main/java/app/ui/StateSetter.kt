/*
 * Writes its argument into a shared MutableState<Any?> value. Kind 0 expects a Tab and any other kind a
 * Boolean; an argument of the wrong type makes the cast throw.
 */
package app.ui

import androidx.compose.runtime.MutableState

class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val tab = arg as Tab
                state.value = tab
            }
            else -> {
                val b = arg as Boolean
                state.value = b
            }
        }
        return Unit
    }
}
