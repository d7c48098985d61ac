/*
 * Maps one argument by kind. Kind 0 makes a FocusSettings non-focusable, and kinds 1 and 2 always
 * give FocusRequestTarget.DEFAULT. Kind 3 and above hand a FocusTarget to FocusUtils.performFocus
 * and return its result. The companion holds one shared instance per kind, each built with arity
 * 1.
 */
package app.focus.actions

class StateMapper(arity: Int, @JvmField val kind: Int) : kotlin.jvm.internal.m_2(arity), (Any?) -> Any? {

    override operator fun invoke(builderAction: Any?): Any? {
        when (kind) {
            0 -> {
                (builderAction as FocusSettings).setFocusable(false)
                return Unit
            }
            1 -> {
                // the direction is read but does not change the result
                (builderAction as FocusDirection).value
                return FocusRequestTarget.DEFAULT
            }
            2 -> {
                (builderAction as FocusDirection).value
                return FocusRequestTarget.DEFAULT
            }
            3 -> {
                // Kind 3 and the else branch make the same call, so chainTarget and defaultTarget
                // behave alike.
                return FocusUtils.performFocus(builderAction as FocusTarget)
            }
            else -> {
                return FocusUtils.performFocus(builderAction as FocusTarget)
            }
        }
    }

    companion object {
        @JvmField
        val clearFlag = StateMapper(1, 0)

        @JvmField
        val mapStateOne = StateMapper(1, 1)

        @JvmField
        val mapStateTwo = StateMapper(1, 2)

        @JvmField
        val chainTarget = StateMapper(1, 3)

        @JvmField
        val defaultTarget = StateMapper(1, 4)
    }

}
