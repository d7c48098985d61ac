/*
 * Stands for the minified runtime names that compiled-form files use: p_2 is Composer, l_2.a
 * Composer.Empty, d_2.Q Updater.set, d0_2/Y0_2/h0_2/g0_2 the state types. Each member forwards to
 * the runtime's own; none has logic of its own.
 */
@file:OptIn(InternalComposeApi::class)

package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater

typealias p_2 = Composer
typealias d0_2 = MutableState<Any?>
typealias Y0_2 = State<Any?>
typealias h0_2 = MutableIntState
typealias g0_2 = MutableFloatState

fun Composer.B(): Boolean = skipping
fun Composer.P() = skipToGroupEnd()
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.X() = startReusableNode()
val Composer.O_3: Boolean get() = inserting
@Suppress("UNCHECKED_CAST")
fun Composer.l(factory: Any) = createNode(factory as () -> Any?)
fun Composer.g0() = useNode()
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
fun Composer.U(key: Int) = startReplaceGroup(key)
fun Composer.K(): Any? = rememberedValue()
fun Composer.d0(value: Any?) = updateRememberedValue(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)

object l_2 {
    val a: Any = Composer.Empty
}

object d_2 {
    /** Updater.set: stores [value] on the node being emitted with [setter]. */
    @Suppress("UNCHECKED_CAST")
    fun Q(composer: Composer, setter: Any, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
}
