/*
 * Stands for material3's Icon and Text as compiled code calls them, with an explicit composer:
 * the same bridges as D.G_2.a and D.x0_2.b, under the names Kotlin callers use.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

fun Icon(icon: ImageVector, description: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) =
    D.G_2.a(icon, description, modifier, tint, composer, changed)

fun Text(
    text: String, modifier: Any?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = D.x0_2.b(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
