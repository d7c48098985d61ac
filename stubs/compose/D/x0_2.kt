/*
 * Stands for material3's Text as compiled-form files call it: every argument in the order of Text's
 * parameters, then the composer, the changed flags and the mask of arguments left at their
 * defaults (bit i set: argument i is a placeholder). The text is run with the caller's composer;
 * colors and text units may come boxed or packed (colorOf, unitOf).
 */
package D

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A text unit as compiled code passes it: boxed, or (from Java) its packed value, sp or em. */
fun unitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> when (value and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(value.toInt()).sp
        0x200000000L -> Float.fromBits(value.toInt()).em
        else -> TextUnit.Unspecified
    }
    else -> TextUnit.Unspecified
}

object x0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        text: String,
        modifier: Any?,
        color: Any?,
        fontSize: Any?,
        fontStyle: Any?,
        fontWeight: Any?,
        fontFamily: Any?,
        letterSpacing: Any?,
        textDecoration: Any?,
        textAlign: Any?,
        lineHeight: Any?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier as Modifier else Modifier,
                color = if (given(2)) colorOf(color) else Color.Unspecified,
                fontSize = if (given(3)) unitOf(fontSize) else TextUnit.Unspecified,
                fontStyle = fontStyle as FontStyle?,
                fontWeight = fontWeight as FontWeight?,
                fontFamily = fontFamily as FontFamily?,
                letterSpacing = if (given(7)) unitOf(letterSpacing) else TextUnit.Unspecified,
                textDecoration = textDecoration as TextDecoration?,
                textAlign = textAlign as TextAlign?,
                lineHeight = if (given(10)) unitOf(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) TextOverflow.Ellipsis.takeIf { overflow == 2 } ?: TextOverflow.Clip else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = onTextLayout as ((TextLayoutResult) -> Unit)?,
                style = if (given(16) && style != null) style as TextStyle else LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
