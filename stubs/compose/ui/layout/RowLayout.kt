/* Stands for the Arrangement constants under an invented name. */
package ui.layout

import androidx.compose.foundation.layout.Arrangement

object RowLayout {
    val Start: Arrangement.Horizontal = Arrangement.Start
    val Center: Arrangement.HorizontalOrVertical = Arrangement.Center
    val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
