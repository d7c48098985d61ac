/*
 * Renders the simulation summary card. It shows the estimated daily energy, the inverter load and
 * power, and a fixed efficiency label above an hourly temperature chart. The caller supplies the
 * TelemetryState, the theme, two reusable Path objects and the line color. The card hands all of
 * these to HourlyTempChart, which mutates the paths on every draw.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fan.TitleWithSubtitle
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.TelemetryState

@Composable
fun SimulationSummaryCard(telemetry: TelemetryState, theme: LuxuryThemeColors, linePath: Path, fillPath: Path, color: Color) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // String.format uses the default locale, so the decimal separator may be a comma, as in
        // "3,46".
        TitleWithSubtitle("Simülasyon İklim Grafiği", "Tahmini ~${String.format("%.2f", telemetry.dailyEstimatedKwh)} kWh")
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(text = "İnverter Yükü", color = theme.textSecondary, fontSize = 11.sp)
                // The load fraction is truncated rather than rounded: 0.456 shows as %45.
                Text(
                    text = "%${(telemetry.compressorLoad * 100).toInt()} · ${telemetry.powerWatts} W",
                    color = theme.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(text = "Verimlilik", color = theme.textSecondary, fontSize = 11.sp)
                Text(
                    text = "A++ SEER · R32",
                    color = theme.statusWarning,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        val hourlyTempSeries = telemetry.hourlyTempSeries
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(98.dp),
            onDraw = remember(hourlyTempSeries, theme, linePath, fillPath, color) {
                HourlyTempChart(
                    temperatures = hourlyTempSeries,
                    theme = theme,
                    linePath = linePath,
                    fillPath = fillPath,
                    color = color
                )
            }
        )
    }
}
