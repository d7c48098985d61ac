/* Stands for MutableInteractionSource under an invented name. */
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionTracker = MutableInteractionSource

fun InteractionTracker(): MutableInteractionSource = MutableInteractionSource()
