/* Stands for animateColorAsState as compiled code calls it, with an explicit composer. */
package colors

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Suppress("UNCHECKED_CAST")
fun animateColorAsState(targetValue: Color, animationSpec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, defaults: Int): State<Color> =
    animation.runComposable(composer) {
        androidx.compose.animation.animateColorAsState(targetValue, animationSpec, label)
    }
