/*
 * The room plan's drawing helpers (AcIconCanvasDrawer calls them): a marker for a spot in a room
 * and the air that leaves the unit's vent as a fan-shaped stream.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.AcState
import kotlin.math.cos
import kotlin.math.sin

object ModeSelectorHelper {
    /** A ring of [sizeDp] across at [center], filled more strongly while the unit runs. */
    fun drawIndicator(scope: DrawScope, density: Float, acState: AcState, colors: LuxuryThemeColors, center: Offset, color: Color, sizeDp: Float) {
        val radius = sizeDp * density / 2f
        scope.drawCircle(color.copy(alpha = if (acState.powerOn) 0.26f else 0.1f), radius, center)
        scope.drawCircle(color.copy(alpha = if (colors.isDark) 0.7f else 0.55f), radius, center, style = Stroke(1.2f * density))
        scope.drawCircle(color, radius * 0.28f, center)
    }

    /**
     * A stream from [start], [length] long, aimed [angleDeg] off straight down and [spreadDeg]
     * wide to each side; it stays in the unit's room (between [padX] and [dividerX], above the
     * floor line) and fades with its distance and with [alpha].
     */
    fun drawAirflow(
        start: Offset, length: Float, padX: Float, scope: DrawScope, dividerX: Float, padY: Float, bodyHeight: Float,
        path: Path, accent: State<*>, alpha: State<*>, angleDeg: Float, spreadDeg: Float,
    ) {
        fun reach(deg: Float): Offset {
            val rad = Math.toRadians(deg.toDouble())
            return Offset(
                (start.x + sin(rad) * length).toFloat().coerceIn(padX, dividerX),
                (start.y + cos(rad) * length).toFloat().coerceAtMost(padY + bodyHeight),
            )
        }
        val left = reach(angleDeg - spreadDeg)
        val middle = reach(angleDeg)
        val right = reach(angleDeg + spreadDeg)
        path.reset()
        path.moveTo(start.x, start.y)
        path.lineTo(left.x, left.y)
        path.lineTo(middle.x, middle.y)
        path.lineTo(right.x, right.y)
        path.close()
        val color = accent.value as Color
        val strength = (alpha.value as Number).toFloat()
        scope.drawPath(path, Brush.radialGradient(listOf(color.copy(alpha = 0.5f * strength), color.copy(alpha = 0f)), start, length))
    }
}
