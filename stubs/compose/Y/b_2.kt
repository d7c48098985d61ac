/* Stands for AnimatedContent (b_2.b) as compiled code calls it, with an explicit composer. */
package Y

import androidx.compose.ui.Modifier

object b_2 {
    /** AnimatedContent with a compiled content body (a Function4 taking the scope and the state). */
    @Suppress("UNCHECKED_CAST")
    fun b(target: Any?, modifier: Modifier?, transitionSpec: Any, alignment: Any?, label: String, contentKey: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        animation.runComposable(composer) {
            androidx.compose.animation.AnimatedContent(
                target, modifier ?: Modifier,
                transitionSpec = { (transitionSpec as (Any?) -> Any?)(this) as androidx.compose.animation.ContentTransform },
                label = label,
            ) { state -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, state, androidx.compose.runtime.currentComposer, 0) }
        }
}
