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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object LuxuryMotion {
    /** Decelerates into place; used for slides, fades and page changes. */
    val enterEasing: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

    /** Positions, sizes and scales: a lightly damped spring. */
    fun <T> springFor(enabled: Boolean): FiniteAnimationSpec<T> =
        if (enabled) spring(dampingRatio = 0.86f, stiffness = 460f) else snap()

    /** Colour and tint changes. */
    fun <T> colorSpec(enabled: Boolean): FiniteAnimationSpec<T> =
        if (enabled) tween(durationMillis = 320, easing = enterEasing) else snap()

    /** The tab pill's glide, a tab's tint and its scale: the same specs, typed for their values. */
    fun glideSpec(enabled: Boolean): FiniteAnimationSpec<Dp> = springFor(enabled)
    fun tintSpec(enabled: Boolean): FiniteAnimationSpec<Color> = colorSpec(enabled)
    fun scaleSpec(enabled: Boolean): FiniteAnimationSpec<Float> = springFor(enabled)

    /** Fades and dims that take the given time. */
    fun <T> dimSpec(durationMillis: Int, enabled: Boolean): FiniteAnimationSpec<T> =
        if (enabled) tween(durationMillis = durationMillis, easing = enterEasing) else snap()
}
