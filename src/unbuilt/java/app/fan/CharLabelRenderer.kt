/*
 * Used as AnimatedContent content whose target state is a Char. It renders that single character
 * as a Text with fixed colour, size, weight and letter spacing.
 */
package app.fan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// Content of an AnimatedContent that shows a single character of a label.
internal class CharLabelRenderer(
    private val textColor: Color,
    private val textSize: TextUnit,
    private val fontWeight: FontWeight,
    private val letterSpacing: TextUnit,
) {
    /**
     * The AnimatedContentScope receiver lets an instance be called as the content lambda, although
     * the body does not use the scope.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(char: Char) {
        Text(
            text = char.toString(),
            color = textColor,
            fontSize = textSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
        )
    }
}
