/* Stands for the invented ui names: Alignment, ModifierEmpty.Instance (Modifier) and materializeAndMeasureComposeUi (materialize). */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias Alignment = androidx.compose.ui.Alignment

object ModifierEmpty {
    val Instance: Modifier = Modifier
}

fun materializeAndMeasureComposeUi(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
