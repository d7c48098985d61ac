/*
 * Renders the body of a selectable theme tile: three bordered colour dots across the top, a check
 * badge at the top right only when selected, and the style's name and subtitle underneath. Every
 * colour comes from the passed LuxuryThemeColors palette, except the three dot colours, which the
 * caller supplies. The tile holds no state and takes no clicks, so the caller owns both selection
 * and tapping.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.AppThemeStyle

/**
 * When selected is true, the title and subtitle switch to the focalInk pair, which is the same ink
 * that tints the check mark.
 */
@Composable
internal fun LuxuryTileContent(selected: Boolean, colors: LuxuryThemeColors, appThemeStyle: AppThemeStyle, dotColor1: Color, dotColor2: Color, dotColor3: Color) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the dots to the start and the badge to the end. The badge is 22dp
        // against 16dp dots, so a selected header row is 6dp taller than an unselected one.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // clip comes before background, so the fill is a circle rather than a square. The
                // border is drawn after the fill and on the same CircleShape, so its ring sits
                // over the fill's edge.
                Box(modifier = Modifier.size(16.dp).clip(CircleShape).background(dotColor1).border(1.dp, colors.borderMid, CircleShape))
                Box(modifier = Modifier.size(16.dp).clip(CircleShape).background(dotColor2).border(1.dp, colors.borderMid, CircleShape))
                Box(modifier = Modifier.size(16.dp).clip(CircleShape).background(dotColor3).border(1.dp, colors.borderMid, CircleShape))
            }
            if (selected) {
                Box(
                    modifier = Modifier.size(22.dp).clip(CircleShape).background(colors.standbyAccent),
                    contentAlignment = Alignment.Center
                ) {
                    // A 14dp icon centred in the 22dp circle leaves a 4dp margin on each side.
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = "Seçili",
                        modifier = Modifier.size(14.dp),
                        tint = colors.focalInk,
                    )
                }
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // A long style name is cut to one line, while the subtitle may take two lines of 14sp
            // each, which caps the text block's height.
            Text(appThemeStyle.displayName, color = if (selected) colors.focalInk else colors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(appThemeStyle.subtitle, color = if (selected) colors.focalInkMuted else colors.textSecondary, fontSize = 10.sp, lineHeight = 14.sp, maxLines = 2)
        }
    }
}
