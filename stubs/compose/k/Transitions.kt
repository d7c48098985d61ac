/*
 * Stands for the minified animation names of compiled transition specs: x_2 is togetherWith,
 * D_2 fadeIn/fadeOut/scaleIn, I_2/J_2 a slide in or out (I_2.b/J_2.b None), Z_2 and X_2 the
 * transition data and slide they carry, a the plus of two transitions, p_2 the scope with c() the
 * target and b() the initial state. Each forwards to the animation library.
 */
package k

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias p_2 = AnimatedContentTransitionScope<Any?>

fun AnimatedContentTransitionScope<*>.c(): Any? = targetState
fun AnimatedContentTransitionScope<*>.b(): Any? = initialState

fun x_2(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

@Suppress("UNCHECKED_CAST")
object D_2 {
    fun a(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)
    fun b(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
    fun c(initialScale: Float, spec: FiniteAnimationSpec<*>): EnterTransition =
        scaleIn(spec as FiniteAnimationSpec<Float>, initialScale)
}

@Suppress("UNCHECKED_CAST")
class X_2(val offset: (IntSize) -> IntOffset, spec: FiniteAnimationSpec<*>) {
    val spec = spec as FiniteAnimationSpec<IntOffset>
}

class Z_2(fade: Any?, val slide: X_2?, changeSize: Any?, scale: Any?, hold: Boolean, effects: Any?, mask: Int)

fun I_2(data: Z_2): EnterTransition = slideIn(data.slide!!.spec, data.slide.offset)

fun J_2(data: Z_2): ExitTransition = slideOut(data.slide!!.spec, data.slide.offset)

object I_2 {
    val b: EnterTransition = EnterTransition.None
}

object J_2 {
    val b: ExitTransition = ExitTransition.None
}
