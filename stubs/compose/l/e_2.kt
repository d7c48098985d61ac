/* Stands for tween as compiled specs call it (e_2.m: duration, delay, easing, defaults mask). */
package l

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object e_2 {
    fun m(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        tween(durationMillis, delayMillis, if (mask and 4 == 0 && easing != null) easing else FastOutSlowInEasing)
}
