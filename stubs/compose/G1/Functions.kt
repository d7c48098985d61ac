/* Stands for the function interfaces whose invoke the minifier renamed (a_2 Function0, c_2 Function1, f_2 Function3 with c). */
package G1

typealias a_2<R> = () -> R
typealias c_2 = (Any?) -> Any?

interface f_2<A, B, C, R> : (A, B, C) -> R {
    fun c(a: A, b: B, c: C): R
    override fun invoke(a: A, b: B, c: C): R = c(a, b, c)
}

/** Function4 with its invoke renamed to a. */
interface g_2<A, B, C, D, R> : (A, B, C, D) -> R {
    fun a(a: A, b: B, c: C, d: D): R
    override fun invoke(a: A, b: B, c: C, d: D): R = a(a, b, c, d)
}
