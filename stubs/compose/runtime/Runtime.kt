/*
 * Stands for the invented runtime names of compiled-form files: Composer with isSkipping,
 * currentLocalMap, end(node) and changedFlag; ComposeNull.Empty (Composer.Empty);
 * ComposeRuntimeUtils.set (Updater.set). Each forwards to the runtime's own member.
 */
package runtime

import androidx.compose.runtime.CompositionLocalMap

typealias Composer = androidx.compose.runtime.Composer

fun Composer.isSkipping(): Boolean = skipping
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

object ComposeNull {
    val Empty: Any = Composer.Empty
}

object ComposeRuntimeUtils {
    fun set(composer: Composer, setter: Any, value: Any?) = G.d_2.Q(composer, setter, value)
}
