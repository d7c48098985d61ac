/*
 * Renders status content for one AcState: a bordered room-plan card, a titled section that nests
 * that card in a glass surface, and a compact row showing an image and both vane names. The
 * primary constructor is private, and the three public constructors take theme, state and accent
 * in different orders and map to 0, 1 and 2, so caseIndex never holds any other value. Nothing is
 * remembered between compositions.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import app.theme.LuxuryThemeColors
import app.screens.ModeScreen
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import com.lorrinia.mszap25vg.model.AcState

class AcStatusLambda private constructor(
    private val caseIndex: Int,
    private val theme: LuxuryThemeColors,
    private val acState: AcState,
    private val accent: Color
) : ContentSlot {
    // The order of the constructor's parameters selects the content slot.
    constructor(accent: Color, theme: LuxuryThemeColors, acState: AcState) : this(2, theme, acState, accent)

    constructor(acState: AcState, theme: LuxuryThemeColors, accent: Color) : this(1, theme, acState, accent)

    constructor(theme: LuxuryThemeColors, acState: AcState, accent: Color) : this(0, theme, acState, accent)

    @Composable
    override fun invoke(scope: Any?) {
        // Only index 2 reaches the else branch.
        when (caseIndex) {
            // The first 8.dp padding is a margin outside the clip. The background and the 1.dp
            // border share the 22.dp shape, and the last padding adds 8.dp above and below
            // roomPlan inside the border.
            0 -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(theme.innerWellBg)
                    .border(1.dp, theme.borderMid, RoundedCornerShape(22.dp))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                ModeScreen.roomPlan(acState, accent)
            }
            1 -> Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // When powerOn is true, the subtitle joins both vanes' shortLabel values with a
                // middle dot. When powerOn is false, it is always Kapalı, whatever the vanes are
                // set to.
                TitleWithSubtitle(
                    title = "Oda Planı",
                    subtitle = if (acState.powerOn) {
                                "${acState.verticalVane.shortLabel} · ${acState.wideVane.shortLabel}"
                            } else {
                                "Kapalı"
                            },
                )
                GlassSurface(
                    modifier = Modifier.fillMaxWidth(),
                    cornerRadius = 28.dp,
                ) {
                    // The (theme, acState, accent) constructor selects case 0, so this draws the
                    // same bordered room-plan card inside the glass surface, with the GlassSurface
                    // receiver passed as scope.
                    AcStatusLambda(theme, acState, accent).invoke(this)
                }
            }
            else -> Row(
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
    Image(
        painter = painterResource(id = 2130968578),
        contentDescription = "MSZ-AP25VG",
        modifier = Modifier.size(112.dp, 84.dp).clip(RoundedCornerShape(18.dp)),
        contentScale = ContentScale.Crop,
    )
    // weight(1f) gives this column the width left over after the 112.dp image and the icon. Long
    // displayName values are then cut to one line with an ellipsis instead of pushing the icon out
    // of the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        Text(
            text = "Hava Akışı",
            color = theme.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = "Dikey: ${acState.verticalVane.displayName}",
            color = theme.textSecondary,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = "Yatay: ${acState.wideVane.displayName}",
            color = theme.textSecondary,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
    // Padding comes before size, so the 6.dp end gap sits outside the 22.dp icon area.
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
        contentDescription = null,
        modifier = Modifier.padding(end = 6.dp)
        .size(22.dp),
        tint = accent,
    )
}
        }
    }
}
