/*
 * Supplies a constant: kind 0 returns false and any other kind returns Unit, and the two shared
 * instances cover both cases.
 */
package app.focus.actions

class ConstantSupplier(arity: Int, @JvmField val kind: Int) : kotlin.jvm.internal.m_2(arity), () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                return false
            }
            else -> {
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val falseSupplier = ConstantSupplier(0, 0)

        @JvmField
        val unitSupplier = ConstantSupplier(0, 1)
    }

}
