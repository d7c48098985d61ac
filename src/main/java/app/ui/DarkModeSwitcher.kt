/*
 * Draws a two-segment dark/light mode toggle inside a glass card, with an accent pill that slides
 * under the selected half. The caller owns the selection: `dark` sets the pill position, label
 * tints and font weights, and taps only report the requested value through `onSelect`. The pill
 * therefore moves only after the caller recomposes with the new `dark`. `contrast` chooses the
 * animation specs from the theme helpers, and haptic feedback fires only on taps that would change
 * the mode.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors
import app.theme.LuxuryMotion
import app.theme.LocalAppColors
import app.theme.LocalAppSettings
import app.fan.GlassSurface
import app.fan.rememberHapticFeedbackHelper
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Stateless: it keeps no copy of the mode, so a caller that ignores `onSelect` leaves the toggle
 * visually unchanged.
 */
@Composable
private fun DarkModeSwitcher(
    dark: Boolean,
    contrast: Boolean,
    palette: LuxuryThemeColors,
    haptics: HapticFeedbackHelper,
    onSelect: (Boolean) -> Unit
) {
    GlassSurface(Modifier.fillMaxWidth().height(56.dp), 28.dp) {
        // BoxWithConstraints exposes the width left after the 5.dp inset, which sizes the pill to
        // exactly one segment. Children draw in order, so the pill Box declared first sits behind
        // the Row of labels.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
        ) {
            // With a 300.dp inner width, each segment is 150.dp. This matches the two weight(1f)
            // rows below, which split the same width equally.
            val segmentWidth = maxWidth / 2
            // Dark places the pill at 0.dp, over the left (dark) segment; light places it at
            // segmentWidth, 150.dp in the example, over the right segment. Changes to `dark`
            // animate between the two.
            val segmentOffset by animateDpAsState(
                targetValue = if (dark) 0.dp else segmentWidth,
                animationSpec = LuxuryMotion.springFor(contrast),
                label = "darkModePill"
            )

            // Sliding pill behind the selected segment
            Box(
                modifier = Modifier
                    .offset(x = segmentOffset)
                    .width(segmentWidth)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(23.dp))
                    .background(palette.accentGlow)
            )
            // The Row fills the same inner area as the pill, so each half lines up with one pill
            // position.
            Row(modifier = Modifier.fillMaxSize()) {
                // Each label's tint animates independently. The selected side moves to textPrimary
                // and the other to textMuted, so the pair always shows opposite emphasis.
                val darkLabelTint by animateColorAsState(
                    targetValue = if (dark) palette.textPrimary else palette.textMuted,
                    animationSpec = LuxuryMotion.colorSpec(contrast),
                    label = "darkLabelTint"
                )
                val lightLabelTint by animateColorAsState(
                    targetValue = if (!dark) palette.textPrimary else palette.textMuted,
                    animationSpec = LuxuryMotion.colorSpec(contrast),
                    label = "lightLabelTint"
                )
                // This is the left, dark-mode segment. Clicks have no ripple because indication is
                // null; the sliding pill is the only visual feedback.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(23.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Tapping the segment that is already selected does nothing, so there
                            // is no repeated haptic pulse and no redundant callback.
                            if (!dark) {
                                haptics.performTick()
                                onSelect(true)
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.DarkMode,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = darkLabelTint
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    // This label's weight switches to SemiBold while the segment is selected, in
                    // step with its tint.
                    Text(
                        "Koyu Mod",
                        color = darkLabelTint,
                        fontSize = 13.sp,
                        fontWeight = if (dark) FontWeight.SemiBold else FontWeight.Medium
                    )
                }
                // This is the right, light-mode segment. It mirrors the left one with the
                // condition inverted.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(23.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // This fires only when the mode is currently dark, so a tap here
                            // always requests a real change to light.
                            if (dark) {
                                haptics.performTick()
                                onSelect(false)
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.LightMode,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = lightLabelTint
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    Text(
                        "Açık Mod",
                        color = lightLabelTint,
                        fontSize = 13.sp,
                        fontWeight = if (!dark) FontWeight.SemiBold else FontWeight.Medium
                    )
                }
            }
        }
    }
}

/** The dark / light switch of the settings tab, with the app's animations setting and haptics. */
@Composable
fun PowerSwitchBar(checked: Boolean, onChange: (Boolean) -> Unit) {
    DarkModeSwitcher(checked, LocalAppSettings.current.animationsEnabled, LocalAppColors.current, rememberHapticFeedbackHelper(), onChange)
}
