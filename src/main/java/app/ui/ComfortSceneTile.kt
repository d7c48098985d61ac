/*
 * Draws the inside of one comfort-scene tile: the scene's title and subtitle on the left and a
 * round check badge on the right. The selected flag switches every colour choice together. Text
 * moves to the on-accent variants, the badge background becomes textOnAccent and the check tint
 * becomes accent. Unselected tiles use the primary, secondary, glassLight and textTertiary colours
 * instead. The function is an extension on ColumnScope, so it can only be called inside a Column.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.ComfortScene

@Composable
internal fun ColumnScope.ComfortSceneTileContent(
    selected: Boolean,
    colors: LuxuryThemeColors,
    scene: ComfortScene,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the row width left after the 10 dp spacer and the
        // 36 dp badge. This keeps the badge fixed at the right edge however long the title is.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            // Selection also raises the title weight from Medium to SemiBold, so the change shows
            // in more than colour alone.
            Text(
                text = scene.title,
                color = if (selected) colors.focalInk else colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            )
            Text(
                text = scene.subtitle,
                color = if (selected) colors.focalInkMuted else colors.textSecondary,
                fontSize = 11.sp,
            )
        }
        Spacer(Modifier.size(10.dp))
        // The badge and its check are drawn in both states, and only their colours differ.
        // Removing the badge for unselected tiles would shift the text column's width.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(if (selected) colors.focalInk else colors.subtleIconBg),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription leaves the icon unannounced by accessibility services, so
            // this icon does not convey selection to them.
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = if (selected) colors.accentGlow else colors.textMuted,
            )
        }
    }
}
