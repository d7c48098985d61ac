/*
 * Draws a small side view of an air-conditioner unit on a Compose canvas: faint wall and floor
 * guide lines, a shaded rounded housing with a drop shadow and outline, a hub dot with an optional
 * glow, a louver line aimed by angleState, and, while speedState is above 0.01, four wavy airflow
 * streams. Because the class is a (DrawScope) -> Unit, it can be passed straight in as a draw
 * lambda. The State values are read inside invoke, so every draw uses their current values.
 * spinPhase shifts the wave of each stream, so drawing with successive phases makes the flow move.
 * bladePath is a single Path that is reset and rebuilt for each stream.
 */
package app.fan

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.AcState
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * canvasState supplies theme colours and the dark flag; acState supplies only
 * fanSpeed.airflowFactor; angleState is read in degrees.
 */
class FanCanvasPainter(
    private val canvasState: LuxuryThemeColors,
    private val acState: AcState,
    private val spinPhase: Float,
    private val bladePath: Path,
    private val alphaState: State<Float>,
    private val colorState: State<Color>,
    private val angleState: State<Float>,
    private val speedState: State<Float>,
) : (DrawScope) -> Unit {
    /**
     * Every coordinate comes from the canvas size plus dp values converted with real.run { toPx()
     * }, so the drawing scales with both the size and the screen density.
     */
    override fun invoke(real: DrawScope) {
        val width = real.size.width
        val height = real.size.height
        val ink = if (canvasState.isDark) Color.Black else canvasState.textPrimary
        // For example, a 300 px wide canvas puts the wall line at x = 24 px. The line runs from
        // 10dp below the top to 10dp above the bottom.
        val castX = width * 0.08f
        real.drawLine(
            ink.copy(alpha = 0.14f),
            androidx.compose.ui.geometry.Offset(castX, real.run { 10.dp.toPx() }),
            androidx.compose.ui.geometry.Offset(castX, height - real.run { 10.dp.toPx() }),
            strokeWidth = real.run { 1.dp.toPx() },
        )
        real.drawLine(
            ink.copy(alpha = 0.08f),
            androidx.compose.ui.geometry.Offset(castX, height - real.run { 12.dp.toPx() }),
            androidx.compose.ui.geometry.Offset(width - real.run { 12.dp.toPx() }, height - real.run { 12.dp.toPx() }),
            strokeWidth = real.run { 1.dp.toPx() },
        )
        // The housing starts 3dp right of the wall line, is 32% of the canvas wide and a fixed
        // 58dp tall.
        val hubLeft = castX + real.run { 3.dp.toPx() }
        val hubTop = real.run { 18.dp.toPx() }
        val hubWidth = width * 0.32f
        val hubHeight = real.run { 58.dp.toPx() }
        // The shadow is drawn first and offset 4dp right and 5dp down, so the housing covers all
        // of it except a lower-right rim.
        real.drawRoundRect(
            color = Color.White.copy(alpha = if (canvasState.isDark) 0.34f else 0.12f),
            topLeft = androidx.compose.ui.geometry.Offset(hubLeft + real.run { 4.dp.toPx() }, hubTop + real.run { 5.dp.toPx() }),
            size = androidx.compose.ui.geometry.Size(hubWidth, hubHeight),
            cornerRadius = CornerRadius(real.run { 12.dp.toPx() }, real.run { 12.dp.toPx() }),
        )
        // The gradient spans exactly from the housing's top to its bottom, so the three colour
        // stops follow the housing rather than the whole canvas.
        real.drawRoundRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color(0xFFF6F3EE),
                    Color(0xFFE3DDD4),
                    Color(0xFFCBC3B7),
                ),
                startY = hubTop,
                endY = hubTop + hubHeight,
            ),
            topLeft = androidx.compose.ui.geometry.Offset(hubLeft, hubTop),
            size = androidx.compose.ui.geometry.Size(hubWidth, hubHeight),
            cornerRadius = CornerRadius(real.run { 12.dp.toPx() }, real.run { 12.dp.toPx() }),
        )
        // The outline is stroked after the fill so it sits on top of the gradient.
        real.drawRoundRect(
            color = if (canvasState.isDark) Color.Black.copy(alpha = 0.65f) else canvasState.borderMid,
            topLeft = androidx.compose.ui.geometry.Offset(hubLeft, hubTop),
            size = androidx.compose.ui.geometry.Size(hubWidth, hubHeight),
            cornerRadius = CornerRadius(real.run { 12.dp.toPx() }, real.run { 12.dp.toPx() }),
            style = androidx.compose.ui.graphics.drawscope.Stroke(width = real.run { 1.dp.toPx() }),
        )
        real.drawLine(
            Color(0xFF18130F).copy(alpha = 0.14f),
            androidx.compose.ui.geometry.Offset(hubLeft + real.run { 8.dp.toPx() }, hubTop + hubHeight * 0.56f),
            androidx.compose.ui.geometry.Offset(hubLeft + hubWidth - real.run { 8.dp.toPx() }, hubTop + hubHeight * 0.56f),
            strokeWidth = real.run { 1.dp.toPx() },
        )
        // The hub sits 13dp in from the housing's lower-right corner.
        val bladeHub = androidx.compose.ui.geometry.Offset(
            hubLeft + hubWidth - real.run { 13.dp.toPx() },
            hubTop + hubHeight - real.run { 13.dp.toPx() },
        )
        real.drawCircle(
            color = Color(0xFF282019),
            radius = real.run { 3.5.dp.toPx() },
            center = bladeHub,
        )
        val glowAlpha = alphaState.value
        // The glow is skipped when its alpha is 0.01 or less. Otherwise it draws an outer 7dp halo
        // at 42% of the alpha and a 2.5dp core at the full alpha.
        if (glowAlpha > 0.01f) {
            real.drawCircle(colorState.value.copy(alpha = alphaState.value * 0.42f), real.run { 7.dp.toPx() }, bladeHub)
            real.drawCircle(colorState.value.copy(alpha = alphaState.value), real.run { 2.5.dp.toPx() }, bladeHub)
        }
        val bladeTip = androidx.compose.ui.geometry.Offset(
            hubLeft + hubWidth - real.run { 6.dp.toPx() },
            hubTop + hubHeight - real.run { 6.dp.toPx() },
        )
        val bladePreviewLength = real.run { 22.dp.toPx() }
        // At 0° the louver points right, and positive angles turn it downward because canvas y
        // grows downward. For example, 45° puts the tip about 15.6dp right of and 15.6dp below the
        // pivot.
        val bladeAngle = Math.toRadians(angleState.value.toDouble())
        val bladePreviewTip = androidx.compose.ui.geometry.Offset(
            bladeTip.x + (bladePreviewLength * cos(bladeAngle)).toFloat(),
            bladeTip.y + (bladePreviewLength * sin(bladeAngle)).toFloat(),
        )
        real.drawLine(
            color = if (canvasState.isDark) Color(0xFFFAF8F4) else canvasState.textPrimary,
            start = bladeTip,
            end = bladePreviewTip,
            strokeWidth = real.run { 3.4.dp.toPx() },
            cap = StrokeCap.Round,
        )
        if (speedState.value > 0.01f) {
            // The stream covers a share of the space between the pivot and a point 14dp from the
            // right edge: an airflowFactor of 0 gives 58% of it, and a factor of 1 gives 98%.
            val streamLength = (width - bladeTip.x - real.run { 14.dp.toPx() }) * (0.58f + acState.fanSpeed.airflowFactor * 0.4f)
            val angle = Math.toRadians(angleState.value.toDouble())
            // Only y is clamped, to 14dp inside the top and bottom edges; x is not limited.
            val topLimit = real.run { 14.dp.toPx() }
            val bottomLimit = height - real.run { 14.dp.toPx() }
            repeat(4) { index ->
                val offsetStep = index.toFloat() - 1.5f
                val bladeAngle = (angle + offsetStep * 0.11).coerceIn(0.05, 1.42)
                val dirX = cos(bladeAngle).toFloat()
                val dirY = sin(bladeAngle).toFloat()
                // The perpendicular is the direction turned by 90°. Each lane starts 18dp along
                // its direction and 3dp per step to the side.
                val perpX = -dirY
                val perpY = dirX
                val startX = bladeTip.x + dirX * real.run { 18.dp.toPx() } + perpX * real.run { 3.dp.toPx() } * offsetStep
                val startY = bladeTip.y + dirY * real.run { 18.dp.toPx() } + perpY * real.run { 3.dp.toPx() } * offsetStep
                val startPoint = androidx.compose.ui.geometry.Offset(startX, startY)
                // The amplitude is in pixels: 4.2dp at an airflowFactor of 0, and 8.4dp at a
                // factor of 1.
                val waveAmp = real.density * (acState.fanSpeed.airflowFactor * 4.2f + 4.2f)
                // Each lane's phase trails the previous one by 0.78 rad, so the lanes do not wave
                // in step.
                val wavePhase = spinPhase - index.toFloat() * 0.78f
                // The path is shared across lanes and frames; without reset, each stream would be
                // added to the segments already in it.
                bladePath.reset()
                bladePath.moveTo(startX, startY)
                for (step in 1..12) {
                    val t = step / 12f
                    val alongDistance = streamLength * t
                    // sin(πt) is 0 at t = 0 and t = 1 and peaks at the midpoint, so the wave
                    // narrows to nothing at both ends of the 12 segments.
                    val envelope = sin(PI * t).toFloat()
                    val lateral = sin(t * 7f - wavePhase) * waveAmp * envelope
                    bladePath.lineTo(
                        x = startX + dirX * alongDistance + perpX * lateral,
                        y = (startY + dirY * alongDistance + perpY * lateral).coerceIn(topLimit, bottomLimit),
                    )
                }
                // The outer lanes get a fade of 0.67 and the inner lanes 0.89. At speed 1 this
                // gives alphas of about 0.46 and 0.61; any result is clamped to 0.16–0.78.
                val laneFade = 1f - abs(offsetStep) * 0.22f
                val laneAlpha = (speedState.value * (0.68f * laneFade)).coerceIn(0.16f, 0.78f)
                val endPoint = androidx.compose.ui.geometry.Offset(
                    x = startX + dirX * streamLength,
                    y = (startY + dirY * streamLength).coerceIn(topLimit, bottomLimit),
                )
                // The gradient follows the straight line from start to end: 30% of the lane alpha
                // at the start, full alpha in the middle and transparent at the end. Stroke width
                // is 1.6dp plus 1.1dp times the fade, about 2.6dp for the inner lanes.
                real.drawPath(
                    path = bladePath,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            colorState.value.copy(alpha = 0.30f * laneAlpha),
                            colorState.value.copy(alpha = laneAlpha),
                            colorState.value.copy(alpha = 0f),
                        ),
                        start = startPoint,
                        end = endPoint,
                    ),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = real.run { (1.6f + laneFade * 1.1f).dp.toPx() },
                        cap = StrokeCap.Round,
                    ),
                )
            }
        }
    }

}
