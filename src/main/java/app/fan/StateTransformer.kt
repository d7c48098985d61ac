/*
 * Each branch casts current to the type it expects: an Int width for the offset branches, AcState
 * for 6 and 7, and AppSettings for the rest. Passing the wrong type throws ClassCastException.
 * backwards is the only input besides current that any branch reads. Branch 1 builds a content
 * transition whose slide offsets are new instances running branches 0 and 2.
 */
package app.fan

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.theme.LuxuryMotion
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings

/**
 * Shared body of several small lambdas (slide offsets, content transitions and
 * state/settings updates); [previous] selects which one runs.
 */
class StateTransformer(
    private val previous: Int,
    private val backwards: Boolean,
) : (Any?) -> Any? {
    /**
     * The casts to (Int) -> Int in branch 1 work because the class is an (Any?) -> Any? and
     * branches 0 and 2 take and return an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(current: Any?): Any? =
            when (previous) {
                // Given a width of 400, going forward, the content enters from -200, and branch 2
                // makes the old content leave toward +200. When backwards is true, both signs
                // flip.
                0 -> {
                    val offset = current as Int
                    (if (!backwards) -offset else offset) / 2
                }
                1 ->
                    (slideInHorizontally(
                        animationSpec = LuxuryMotion.springFor(true),
                        initialOffsetX = StateTransformer(0, backwards) as (Int) -> Int,
                    ) + fadeIn(tween(140))) togetherWith
                        (slideOutHorizontally(
                            animationSpec = LuxuryMotion.springFor(true),
                            targetOffsetX = StateTransformer(2, backwards) as (Int) -> Int,
                        ) + fadeOut(tween(110)))
                2 -> {
                    val offset = current as Int
                    (if (backwards) -offset else offset) / 2
                }
                // Going backwards gives a plain cross-fade, 240 ms in and 150 ms out. Going
                // forward gives no animation at all.
                3 ->
                    if (backwards) {
                        fadeIn(tween(240, easing = LuxuryMotion.enterEasing)) togetherWith fadeOut(tween(150))
                    } else {
                        EnterTransition.None togetherWith ExitTransition.None
                    }
                // Branches 4 and 5 give smaller shifts with opposite signs: for a width of 360,
                // they return ∓40 and ±30.
                4 -> {
                    val offset = current as Int
                    (if (!backwards) -offset else offset) / 9
                }
                5 -> {
                    val offset = current as Int
                    (if (backwards) -offset else offset) / 12
                }
                6 -> (current as AcState).copy(powerOn = true, econoCool = backwards)
                // This branch turns the power off and stores backwards as the timer's
                // offTimerEnabled flag.
                7 -> {
                    val state = current as AcState
                    state.copy(powerOn = false, timer = state.timer.copy(offTimerEnabled = backwards))
                }
                // Branches 8 to 11 and else each set one AppSettings flag to backwards. Any
                // previous outside 0–11 falls through to compressorGuardEnabled.
                8 -> (current as AppSettings).copy(blurEnabled = backwards)
                9 -> (current as AppSettings).copy(animationsEnabled = backwards)
                10 -> (current as AppSettings).copy(isDarkMode = backwards)
                11 -> (current as AppSettings).copy(hapticsEnabled = backwards)
                else -> (current as AppSettings).copy(compressorGuardEnabled = backwards)
            }
}
