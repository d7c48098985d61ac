/*
 * Draws one of two animated gauges into a Canvas. The first is a horizontal ruler with a capsule
 * fill and a sliding thumb. The second is a 270-degree dial with ticks, a value arc and a needle
 * dot. The constructor used fixes the track flag, and invoke dispatches on it on every draw. Both
 * share colors and three State values that are read at draw time, so a running animation redraws
 * without a new drawer: sweep is the filled fraction, accent the fill colour and needle a size
 * factor for the thumb or dot.
 */
package app.fan

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.lorrinia.mszap25vg.model.AcState
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import app.theme.LuxuryThemeColors

// Canvas draw block for two gauges: a horizontal slider track and a
// circular dial gauge, chosen by the constructor that was used.
internal class GaugeDrawer : (DrawScope) -> Unit {

    // Branch 0: horizontal slider track.
    private val track: Boolean
    /**
     * Non-null only after the track constructor. drawSliderTrack force-unwraps it, so it must
     * never run on a dial instance, and invoke ensures this by checking track first.
     */
    private val trackModel: IntRange?
    private val trackHighlighted: Boolean

    private val colors: LuxuryThemeColors
    /**
     * Read as the filled fraction, where 0 puts the fill and thumb at the start and 1 at the far
     * end.
     */
    private val sweep: State<Float>
    private val accent: State<Color>
    /**
     * Multiplies every thumb and needle-dot radius, so 0 hides them and 1 draws them at full size.
     */
    private val needle: State<Float>

    // Branch 1: circular dial gauge.
    private val model: AcState?
    private val highlighted: Boolean

    // Constructor for the horizontal slider track (branch 0).
    constructor(
        model: IntRange,
        highlighted: Boolean,
        colors: LuxuryThemeColors,
        sweep: State<Float>,
        accent: State<Color>,
        needle: State<Float>,
    ) {
        this.track = true
        this.trackModel = model
        this.trackHighlighted = highlighted
        this.colors = colors
        this.sweep = sweep
        this.accent = accent
        this.needle = needle
        this.model = null
        this.highlighted = false
    }

    // Constructor for the circular dial gauge (branch 1).
    constructor(
        colors: LuxuryThemeColors,
        model: AcState,
        highlighted: Boolean,
        sweep: State<Float>,
        accent: State<Color>,
        needle: State<Float>,
    ) {
        this.track = false
        this.trackModel = null
        this.trackHighlighted = false
        this.colors = colors
        this.model = model
        this.highlighted = highlighted
        this.sweep = sweep
        this.accent = accent
        this.needle = needle
    }

    /**
     * Canvas calls this on each draw. Each branch force-unwraps only the model its own constructor
     * set.
     */
    override fun invoke(scope: DrawScope) {
        if (track) {
            scope.drawSliderTrack()
        } else {
            scope.drawDialGauge()
        }
    }

    private fun DrawScope.drawSliderTrack() {
        val midY = size.height / 2f
        val sidePadding = 24.dp.toPx()
        // Example at density 1 with a 300 px wide canvas: padding is 24, usable width 252, and
        // sweep 0.5 puts fillRight at 24 + 126 = 150. The 1 px floor keeps the tick spacing
        // positive when the canvas is narrower than the padding.
        val usableWidth = (size.width - sidePadding * 2f).coerceAtLeast(1f)
        val fillRight = sidePadding + usableWidth * sweep.value
        val visibleTicks = 24
        // The tick count follows the span of the range but is held between 10 and 24. For example,
        // 16..30 gives 14 intervals, 0..100 is capped at 24, and 16..18 is raised to 10. The
        // inclusive loop draws one more line than ticks.
        val ticks = (trackModel!!.last - trackModel.first).coerceIn(10, visibleTicks)
        for (index in 0..ticks) {
            val x = sidePadding + usableWidth * (index.toFloat() / ticks)
            // Even indexes are tall (10 dp half-height, 1.4 dp stroke) and odd ones are short. The
            // first tick is always tall, and the last one is tall only when ticks is even.
            val tall = index % 2 == 0
            val extent = if (tall) 10.dp else 5.5.dp
            // Ticks under the highlighted capsule are dimmed to 0.15 alpha because the capsule is
            // painted over them later. Elsewhere, tall ticks use 0.34 alpha and short ones 0.18.
            drawLine(
                color = colors.rulerTickColor.copy(
                    alpha = if (x <= fillRight && trackHighlighted) 0.15f else if (tall) 0.34f else 0.18f,
                ),
                start = Offset(x, midY - extent.toPx()),
                end = Offset(x, midY + extent.toPx()),
                strokeWidth = (if (tall) 1.4f else 1.1f).dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
        // The capsule reaches from 13 dp left of the start to 13 dp right of fillRight.
        if (trackHighlighted) {
            val capsuleHeight = 26.dp.toPx()
            val capsuleTop = midY - capsuleHeight / 2f
            val capsuleLeft = sidePadding - 13.dp.toPx()
            // With sweep 0, fillRight equals sidePadding, so the capsule becomes a 26 dp pill
            // centred on the start. The floor stops it shrinking below that.
            val capsuleRight = (13.dp.toPx() + fillRight)
                .coerceAtLeast(13.dp.toPx() + sidePadding)
            val capsuleWidth = (capsuleRight - capsuleLeft).coerceAtLeast(26.dp.toPx())
            // This is a soft outer halo with the same gradient span but lower alphas, grown by 2
            // dp on every side.
            drawRoundRect(
                brush = Brush.horizontalGradient(
                    listOf(accent.value.copy(alpha = 0.22f), accent.value.copy(alpha = 0.50f)),
                    startX = capsuleLeft,
                    endX = capsuleRight,
                ),
                topLeft = Offset(capsuleLeft - 2.dp.toPx(), capsuleTop - 2.dp.toPx()),
                size = Size(capsuleWidth + 4.dp.toPx(), capsuleHeight + 4.dp.toPx()),
                cornerRadius = CornerRadius(capsuleHeight, capsuleHeight),
            )
            // The main capsule is drawn on top of the halo. Its corner radius exceeds half its
            // height, so both ends are full semicircles.
            drawRoundRect(
                brush = Brush.horizontalGradient(
                    listOf(accent.value.copy(alpha = 0.44f), accent.value.copy(alpha = 0.85f)),
                    startX = capsuleLeft,
                    endX = capsuleRight,
                ),
                topLeft = Offset(capsuleLeft, capsuleTop),
                size = Size(capsuleWidth, capsuleHeight),
                cornerRadius = CornerRadius(capsuleHeight, capsuleHeight),
            )
        }
        // A fixed ring and centre dot mark the start of the track at sidePadding, whatever the
        // value.
        drawCircle(
            color = colors.rulerThumbOuter.copy(alpha = 0.92f),
            radius = 9.dp.toPx(),
            center = Offset(sidePadding, midY),
        )
        drawCircle(
            color = colors.rulerTickColor.copy(alpha = 0.28f),
            radius = 3.8.dp.toPx(),
            center = Offset(sidePadding, midY),
        )
        // The thumb follows fillRight only when highlighted. Otherwise it rests on the start
        // marker in the disabled colour.
        val dotCenter = if (trackHighlighted) fillRight else sidePadding
        // With needle 1, the thumb is 12.5 dp with a 5.4 dp coloured centre. Its shadow is 1.8 dp
        // larger and shifted 1.5 dp down.
        val dotRadius = needle.value * 12.5.dp.toPx()
        drawCircle(
            color = Color.Black.copy(alpha = 0.16f),
            radius = 1.8.dp.toPx() + dotRadius,
            center = Offset(dotCenter, 1.5.dp.toPx() + midY),
        )
        drawCircle(
            color = colors.rulerThumbOuter,
            radius = dotRadius,
            center = Offset(dotCenter, midY),
        )
        val dotColor =
            if (trackHighlighted) accent.value else colors.rulerDisabledThumb
        drawCircle(
            color = dotColor,
            radius = needle.value * 5.4.dp.toPx(),
            center = Offset(dotCenter, midY),
        )
    }

    private fun DrawScope.drawDialGauge() {
        val center = Offset(size.width / 2f, size.height / 2f)
        // All geometry is scaled from the radius of the largest circle that fits, so the dial
        // stays round on non-square canvases.
        val radius = size.minDimension / 2f
        // Compose measures angles clockwise from the positive x axis. The dial therefore runs from
        // lower left (135 degrees) over the top to lower right (405, that is 45 degrees), leaving
        // a 90-degree gap at the bottom.
        val startDeg = 135f
        val sweepDeg = 270f
        // As fractions of radius: the hub is 0.675, the value track 0.80, and the tick inner ends
        // 0.875 (major) or 0.904 (minor). Every tick ends at 0.94.
        val trackRadius = radius * 0.80f
        val outerTickR = radius * 0.94f
        val majorInnerR = radius * 0.875f
        val minorInnerR = radius * 0.904f
        val hubRadius = radius * 0.675f

        // Themed hub plate with a thin contour ring.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    colors.dialPlateTop,
                    colors.dialPlateMid,
                    colors.dialPlateBottom,
                ),
                center = Offset(center.x, center.y - hubRadius * 0.28f),
                radius = hubRadius * 1.45f,
            ),
            radius = hubRadius,
            center = center,
        )
        drawCircle(
            brush = Brush.verticalGradient(
                listOf(
                    colors.borderHighlight,
                    colors.borderShadow,
                ),
            ),
            radius = hubRadius,
            center = center,
            style = Stroke(width = 1.dp.toPx()),
        )

        // Ruler: a major tick every third step, minor ticks between them.
        val tickInk = if (colors.isDark) Color.White else colors.textPrimary
        // 45 intervals give 46 ticks placed 6 degrees apart. Every third tick (0, 3, ..., 45) is
        // major, so both ends of the scale are major.
        val count = 45
        // model must be non-null, which only the dial constructor ensures. Ticks light up only
        // when power is on and the gauge is highlighted.
        val running = model!!.powerOn && highlighted
        for (i in 0..count) {
            val f = i.toFloat() / count
            val rad = Math.toRadians((startDeg + sweepDeg * f).toDouble())
            val major = i % 3 == 0
            // The 0.006 tolerance is under a third of one 1/45 step. It lets a tick sitting
            // exactly at the value light up despite rounding. With sweep 0.5, ticks 0 to 22 are
            // lit, since 22/45 ≈ 0.489 and 23/45 ≈ 0.511.
            val litTick = running && f <= sweep.value + 0.006f
            val inner = if (major) majorInnerR else minorInnerR
            val p0 = Offset(
                center.x + (cos(rad) * inner).toFloat(),
                center.y + (sin(rad) * inner).toFloat(),
            )
            val p1 = Offset(
                center.x + (cos(rad) * outerTickR).toFloat(),
                center.y + (sin(rad) * outerTickR).toFloat(),
            )
            val tickColor = when {
                litTick && major -> accent.value.copy(alpha = 0.95f)
                litTick -> accent.value.copy(alpha = 0.55f)
                major -> tickInk.copy(alpha = 0.28f)
                else -> tickInk.copy(alpha = 0.12f)
            }
            drawLine(
                color = tickColor,
                start = p0,
                end = p1,
                strokeWidth = if (major) 1.5.dp.toPx() else 1.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }

        // Track arc, a wide soft glow, a value arc with rounded caps,
        // and a needle dot at the end of the value arc.
        val arcTopLeft = Offset(center.x - trackRadius, center.y - trackRadius)
        val arcSize = Size(trackRadius * 2f, trackRadius * 2f)
        // The unlit track is drawn in every state, and the value arcs are painted over it.
        drawArc(
            color = tickInk.copy(alpha = 0.12f),
            startAngle = startDeg,
            sweepAngle = sweepDeg,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(width = 8.dp.toPx(), cap = StrokeCap.Round),
        )
        if (model.powerOn && highlighted) {
            // The 2-degree floor keeps a short arc and a placed dot visible when sweep is 0. For
            // example, sweep 0.5 gives 135 degrees.
            val glowSweep = (sweepDeg * sweep.value).coerceAtLeast(2f)
            drawArc(
                color = accent.value.copy(alpha = 0.20f),
                startAngle = startDeg,
                sweepAngle = glowSweep,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(width = 16.dp.toPx(), cap = StrokeCap.Round),
            )
            // The sweep gradient's stops spread over the full turn around the centre, not over the
            // arc span. Each point's colour therefore depends on its absolute angle.
            val gradientColorStops = arrayOf(
                0f to accent.value.copy(alpha = 0.55f),
                0.50f to accent.value.copy(alpha = 0.92f),
                1f to accent.value,
            )
            drawArc(
                brush = Brush.sweepGradient(
                    colorStops = *gradientColorStops,
                    center = center,
                ),
                startAngle = startDeg,
                sweepAngle = glowSweep,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(width = 8.dp.toPx(), cap = StrokeCap.Round),
            )
            // This is the end angle of the value arc in radians. With sweep 0.5 it is 270 degrees,
            // which puts the dot straight above the centre at trackRadius.
            val tip = (startDeg + glowSweep) * (PI / 180.0)
            val arcDot = Offset(
                center.x + (cos(tip) * trackRadius).toFloat(),
                center.y + (sin(tip) * trackRadius).toFloat(),
            )
            // A dark shadow, a white disc and an accent dot mark the
            // current position.
            drawCircle(
                color = Color.Black.copy(alpha = 0.28f),
                radius = 12.dp.toPx() * needle.value,
                center = arcDot,
            )
            drawCircle(
                color = Color.White,
                radius = 9.5.dp.toPx() * needle.value,
                center = arcDot,
            )
            drawCircle(
                color = accent.value,
                radius = 4.dp.toPx() * needle.value,
                center = arcDot,
            )
        }
    }
}
