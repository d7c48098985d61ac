/*
 * Writes its argument into a shared G.d0_2 value. Kind 0 expects a Tab and any other kind a
 * Boolean; an argument of the wrong type makes the cast throw.
 */
package app.ui

class StateSetter(
    val state: G.d0_2,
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
