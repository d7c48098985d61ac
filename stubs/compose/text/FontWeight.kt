/* Stands for FontWeight constants under invented names. */
package text

object FontWeight {
    val Display = androidx.compose.ui.text.font.FontWeight.Light
    val Emphasis = androidx.compose.ui.text.font.FontWeight.SemiBold
    val Regular = androidx.compose.ui.text.font.FontWeight.Normal
}
