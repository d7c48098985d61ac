/*
 * Stands for material3's Icon and Text as compiled code calls them, with an explicit composer;
 * Text takes its arguments as D.x0_2.b does.
 */
package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNCHECKED_CAST")
fun Icon(icon: ImageVector, description: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Icon(icon, description, modifier, if (tint is Color) tint else Color((tint as ULong)))
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

fun Text(
    text: String, modifier: Any?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = D.x0_2.b(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
