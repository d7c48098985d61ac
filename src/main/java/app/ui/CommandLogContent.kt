/*
 * Renders a lazy-list card that lists recent IR sends from ClimateUiState.commandLog, under a
 * header with a clear action. CommandLogItem wraps the private CommandLogContent in
 * GlassSurface. Each entry becomes a bordered inset box with the summary and timestamp on one
 * row and the detail below, tinted econoSage on success and statusError on failure. Clearing only
 * invokes onClear, so the list shown changes only when the caller supplies a new uiState.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.state.ClimateUiState
import app.fan.GlassSurface
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.IrCommandLogEntry

/**
 * As an extension on LazyItemScope, this can only be called inside a lazy list's item block. The
 * card is never highlighted.
 */
@Composable
internal fun LazyItemScope.CommandLogItem(uiState: ClimateUiState, colors: LuxuryThemeColors, onClear: () -> Unit) {
    GlassSurface(Modifier.fillMaxWidth(), 26.dp, blurEnabled = false) {
        CommandLogContent(uiState, colors, onClear)
    }
}

@Composable
private fun CommandLogContent(uiState: ClimateUiState, colors: LuxuryThemeColors, onClear: () -> Unit) {
    // The 10dp spacing sits between the header and each entry. An empty commandLog shows only the
    // header row, and with ten entries take(6) keeps the first six in the list's own order.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Gönderim Günlüğü", color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // The wrapper is remembered, keyed on onClear, so it is rebuilt only when the caller
            // passes a different callback.
            val onClearClick = remember(onClear) { { onClear() } }
            // clickable is applied to the Text itself, so the tap target is just the label's
            // bounds.
            Text("Temizle", modifier = Modifier.clickable(onClick = onClearClick), color = colors.standbyAccent, fontSize = 12.sp)
        }
        // At most six log entries are shown
        uiState.commandLog.take(6).forEach { entry: IrCommandLogEntry ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.innerWellBg)
                    .border(1.dp, colors.borderShadow, RoundedCornerShape(14.dp))
                    .padding(11.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // SpaceBetween puts the summary at the start and the timestamp at the end. Neither
                // text sets maxLines, so a long summary may wrap.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(entry.commandSummary, color = colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Text(entry.timestampText, color = colors.textSecondary, fontSize = 10.sp, fontFamily = FontFamily.Monospace)
                }
                // The success flag alone selects the detail colour.
                Text(entry.detail, color = if (entry.success) colors.econoSage else colors.statusError, fontSize = 10.sp)
            }
        }
    }
}
