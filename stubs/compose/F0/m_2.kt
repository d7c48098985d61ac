/* Stands for the FontWeight constants that compiled-form files read by letter. */
package F0

import androidx.compose.ui.text.font.FontWeight

object m_2 {
    @JvmField val f = FontWeight.Light
    @JvmField val g = FontWeight.Normal
    @JvmField val h = FontWeight.Medium
    @JvmField val i = FontWeight.SemiBold
    @JvmField val j = FontWeight.Bold
}
