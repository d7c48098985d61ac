/*
 * Draws a smoothed hourly temperature line chart onto a Compose DrawScope, and is itself the draw
 * lambda a Canvas calls. Each call rescales the series to the canvas and draws three grid lines,
 * then rebuilds the caller's linePath and fillPath from scratch. It then paints a gradient area
 * under the curve, the curve itself, and a dot on the last point. The two Path objects are shared
 * state that every draw resets and overwrites.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.LuxuryThemeColors

internal class HourlyTempChart(
    private val temperatures: List<Float>,
    private val theme: LuxuryThemeColors,
    private val linePath: Path,
    private val fillPath: Path,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Fewer than two points cannot form a line, and this check also keeps the divisor in stepX
        // from being zero.
        if (temperatures.size < 2) return
        with(drawScope) {
            // The 1.2 margin keeps the extremes off the chart edges: for [20, 24], low is 18.8,
            // high is 25.2 and range is 6.4.
            val low = (temperatures.minOrNull() ?: 18f) - 1.2f
            val high = (temperatures.maxOrNull() ?: 28f) + 1.2f
            val range = (high - low).coerceAtLeast(1f)
            val stepX = size.width / (temperatures.size - 1)

            val gridColor = if (theme.isDark) Color.White.copy(alpha = 0.08f) else theme.textPrimary.copy(alpha = 0.1f)
            repeat(3) { index ->
                val y = 10.dp.toPx() + index * ((size.height - 20.dp.toPx()) / 2f)
                drawLine(
                    color = gridColor,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = 1.dp.toPx()
                )
            }

            linePath.reset()
            var lastX = 0f
            var lastY = 0f
            temperatures.forEachIndexed { index, value ->
                val x = index * stepX
                val normalized = (value - low) / range
                // A normalized value of 0 maps to height minus 8dp and 1 maps to 8dp; in the
                // example above, 20 normalizes to 0.1875.
                val y = size.height - ((size.height - 16.dp.toPx()) * normalized) - 8.dp.toPx()
                if (index == 0) {
                    linePath.moveTo(x, y)
                } else {
                    // Both control points sit at the horizontal midpoint, so each point is reached
                    // with a flat tangent and the curve reads as smooth steps.
                    val controlX = (lastX + x) / 2f
                    linePath.cubicTo(controlX, lastY, controlX, y, x, y)
                }
                lastX = x
                lastY = y
            }

            // The fill reuses the line's shape and closes it along the bottom edge, from the last
            // x back to x = 0.
            fillPath.reset()
            fillPath.addPath(linePath)
            fillPath.lineTo(lastX, size.height)
            fillPath.lineTo(0f, size.height)
            fillPath.close()

            drawPath(
                path = fillPath,
                brush = Brush.verticalGradient(
                    colors = listOf(theme.accentGlow.copy(alpha = 0.26f), Color.Transparent)
                )
            )
            drawPath(
                path = linePath,
                color = color.copy(alpha = 0.92f),
                style = Stroke(width = 2.2.dp.toPx(), cap = StrokeCap.Round)
            )
            drawCircle(
                color = theme.focalSurface,
                radius = 4.dp.toPx(),
                center = Offset(lastX, lastY)
            )
        }
    }
}
