/*
 * The bridge card's text field and buttons, written from their callers (ControlPanelContent): a
 * glass text field, and a glowing button that shows its busy label and is disabled while busy. The
 * compiled card calls each with an explicit composer through the second overload.
 */
package app.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.runComposable
import app.theme.LocalAppColors

@Composable
fun GlassTextField(value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier, keyboardType: KeyboardType = KeyboardType.Uri) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(16.dp)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(48.dp).clip(shape).background(colors.innerWellBg).border(1.dp, colors.borderMid, shape),
        singleLine = true,
        textStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp),
        cursorBrush = SolidColor(colors.accentGlow),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        decorationBox = { field ->
            Box(Modifier.padding(horizontal = 14.dp), contentAlignment = Alignment.CenterStart) {
                if (value.isEmpty()) Text(placeholder, color = colors.textMuted, fontSize = 13.sp)
                field()
            }
        },
    )
}

/** Compiled callers pass the keyboard type's value (3 = Number); mask bit 4 leaves it at its default. */
@Suppress("UNCHECKED_CAST")
fun GlassTextField(value: String, onValueChange: Any, placeholder: String, modifier: Modifier, keyboardType: Int, composer: Composer, changed: Int, mask: Int) =
    runComposable(composer) {
        GlassTextField(value, onValueChange as (String) -> Unit, placeholder, modifier, if (mask and 16 == 0 && keyboardType == 3) KeyboardType.Number else KeyboardType.Uri)
    }

@Composable
fun GlowButton(text: String, icon: ImageVector, busy: Boolean, emphasized: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(18.dp)
    Row(
        modifier = modifier
            .height(46.dp)
            .clip(shape)
            .background(if (emphasized) colors.accentGlow else colors.pillUnselectedBg)
            .border(1.dp, if (emphasized) colors.accentMid else colors.borderMid, shape)
            .clickable(enabled = !busy, onClickLabel = text, onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val ink = if (emphasized) colors.focalInk else colors.textPrimary
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = if (busy) colors.textMuted else ink)
        Text(text, color = if (busy) colors.textMuted else ink, fontSize = 12.sp, maxLines = 1)
    }
}

@Suppress("UNCHECKED_CAST")
fun GlowButton(text: String, icon: ImageVector, busy: Boolean, emphasized: Boolean, onClick: Any, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
    runComposable(composer) { GlowButton(text, icon, busy, emphasized, onClick as () -> Unit, modifier ?: Modifier) }
