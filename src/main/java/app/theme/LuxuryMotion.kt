/*
 * The app's motion specs, one per kind of movement. Each returns a snap when animations are off,
 * so every animated value jumps straight to its target.
 */
package app.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object LuxuryMotion {
    /** Decelerates into place; used for slides, fades and page changes. */
    val enterEasing: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

    /** Positions, sizes and scales: a lightly damped spring. */
    fun <T> springFor(enabled: Boolean): FiniteAnimationSpec<T> =
        if (enabled) spring(dampingRatio = 0.86f, stiffness = 460f) else snap()

    /** Colour and tint changes. */
    fun <T> colorSpec(enabled: Boolean): FiniteAnimationSpec<T> =
        if (enabled) tween(durationMillis = 320, easing = enterEasing) else snap()

    /** Fades and dims that take the given time. */
    fun <T> dimSpec(durationMillis: Int, enabled: Boolean): FiniteAnimationSpec<T> =
        if (enabled) tween(durationMillis = durationMillis, easing = enterEasing) else snap()
}
