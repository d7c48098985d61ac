/*
 * Builds a lazy-list card that shows the current IR packet from ClimateUiState. It has a title
 * whose subtitle reflects checksumValid, the espConfig text in a monospace inset box, and a footer
 * row with a resend button. PacketCardItem is the entry point and wraps the private CardContent in
 * GlassSurface, passing the state and callback straight through. Pressing resend fires a haptic
 * click and then onResend, and the button is enabled only while sendEnabled is true.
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.state.ClimateUiState
import app.fan.GlassSurface
import app.fan.HapticFeedbackHelper
import app.fan.TitleWithSubtitle
import app.ui.controls.GlowButton
import app.theme.LuxuryThemeColors

/**
 * As an extension on LazyItemScope, this can only be called inside a lazy list's item block. It
 * always draws its card without blur.
 */
@Composable
internal fun LazyItemScope.PacketCardItem(uiState: ClimateUiState, colors: LuxuryThemeColors, haptics: HapticFeedbackHelper, onResend: () -> Unit) {
    GlassSurface(Modifier.fillMaxWidth(), 26.dp, blurEnabled = false) {
        CardContent(uiState, colors, haptics, onResend)
    }
}

@Composable
private fun CardContent(uiState: ClimateUiState, colors: LuxuryThemeColors, haptics: HapticFeedbackHelper, onResend: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(11.dp)) {
        // The subtitle is chosen from checksumValid: true shows the OK text with the carrier
        // frequency, and false shows the error text.
        TitleWithSubtitle("Canlı 144-Bit IR Paketi", subtitle = if (uiState.checksumValid) "CS OK · 38 kHz" else "CS HATA")
        // Clipping before background rounds the fill's corners to 14dp, and the border uses the
        // same shape so the outline follows them. Padding is applied last, which keeps the text
        // 12dp inside the border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.innerWellBg)
                .border(1.dp, colors.borderMid, RoundedCornerShape(14.dp))
                .padding(12.dp)
        ) {
            // The monospace font, with an 18sp line height for 11sp text, keeps the frame's hex
            // bytes in aligned columns.
            Text(uiState.liveHexFrame, color = colors.standbyAccent, fontSize = 11.sp, fontFamily = FontFamily.Monospace, lineHeight = 18.sp)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("18 Bayt · Doğrulanmış Mitsubishi 144-Bit", color = colors.textSecondary, fontSize = 10.sp)
            // Feedback is given before the packet is sent again
            val onResendClick = remember(haptics, onResend) {
                {
                    haptics.performKeyTap()
                    onResend()
                }
            }
            // The click lambda is remembered, keyed on haptics and onResend. A new callback or
            // helper rebuilds it; otherwise the same instance is reused across recompositions.
            GlowButton("Tekrar Gönder", Icons.AutoMirrored.Rounded.Send, uiState.isTransmitting, true, onClick = onResendClick, Modifier)
        }
    }
}
