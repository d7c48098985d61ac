/*
 * Stands for the minified runtime names that compiled-form files use: l_2.a is Composer.Empty,
 * d_2.Q Updater.set, and the Composer extensions its renamed members. Each member forwards to
 * the runtime's own; none has logic of its own.
 */
@file:OptIn(InternalComposeApi::class)

package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater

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

/** PathBuilder under its minified name; the int is the merged class id. Members in C51's order. */
class X0_2(kind: Int) {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()
    val d: List<androidx.compose.ui.graphics.vector.PathNode> get() = path.nodes
    fun a() { path.close() }
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun d(x: Float) { path.horizontalLineTo(x) }
    fun e(dx: Float) { path.horizontalLineToRelative(dx) }
    fun f(x: Float, y: Float) { path.lineTo(x, y) }
    fun g(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun h(x: Float, y: Float) { path.moveTo(x, y) }
    fun i(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun k(y: Float) { path.verticalLineTo(y) }
    fun l(dy: Float) { path.verticalLineToRelative(dy) }
}
