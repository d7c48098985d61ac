/*
 * Stands for animateDpAsState / animateFloatAsState (and colors.animateColorAsState) as compiled
 * code calls them, with an explicit composer: each runs the real animation in the caller's
 * composition and hands back its State.
 */
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
fun <T> runComposable(composer: Composer, block: @Composable () -> T): T {
    var result: Any? = null
    val content: @Composable () -> Unit = { result = block() }
    (content as (Composer, Int) -> Unit)(composer, 0)
    return result as T
}

@Suppress("UNCHECKED_CAST")
fun animateDpAsState(targetValue: Float, animationSpec: AnimationSpec<Dp>, label: String, composer: Composer, changed: Int, defaults: Int): State<Dp> =
    runComposable(composer) {
        androidx.compose.animation.core.animateDpAsState(targetValue.dp, animationSpec, label)
    }

@Suppress("UNCHECKED_CAST")
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int): State<Float> =
    runComposable(composer) {
        androidx.compose.animation.core.animateFloatAsState(targetValue, animationSpec, label = label)
    }
