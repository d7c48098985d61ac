/*
 * Stands for names that compiled-form files of package app.ui use bare: ContentSlot (a composable
 * slot body taking its scope, callable as compiled code calls content).
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

interface ContentSlot : (Any?, Any?, Any?) -> Any? {
    @Composable
    fun invoke(scope: Any?)

    /** Runs the body with the composer that compiled code hands in as the second argument. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        animation.runComposable(composer as Composer) { invoke(scope) }
        return Unit
    }
}
