/* Stands for the FontWeight constants that compiled-form files read by letter. */
package F0

import androidx.compose.ui.text.font.FontWeight

object m_2 {
    val f = FontWeight.Light
    val g = FontWeight.Normal
    val h = FontWeight.Medium
    val i = FontWeight.SemiBold
    val j = FontWeight.Bold
}
