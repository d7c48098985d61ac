/*
 * Paints a Canvas background from the theme colours, an active flag and two State values read at
 * draw time. On dark themes, a veil in the void colour darkens the whole area as progress rises.
 * An accent radial glow is then always drawn, and its strength is picked from the theme and the
 * active flag.
 */
package app.fan

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.LuxuryThemeColors

// Canvas draw block for the background: a veil on dark themes that follows
// progress, and a radial accent glow near the top right.
internal class HaloDrawer(
    private val colors: LuxuryThemeColors,
    private val active: Boolean,
    private val progress: State<Float>,
    private val accent: State<Color>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        scope.apply {
            if (colors.isDark) {
                // Veil alpha grows with progress beyond 0.30, capped at 0.52.
                val veil = (progress.value - 0.30f).coerceIn(0f, 0.52f)
                // Veils below 0.01 alpha are skipped. For example, progress 0.5 gives alpha 0.20,
                // and progress 0.82 or more reaches the 0.52 cap.
                if (veil > 0.01f) {
                    drawRect(colors.voidBg.copy(alpha = veil))
                }
            }
            val glowCenter = Offset(size.width * 0.68f, size.height * 0.17f)
            val radius = size.width * 0.88f
            // Being active raises the glow, and light themes get more than dark ones. At 0.58 of
            // the radius, alpha drops to 0.34 of energy (0.34 becomes about 0.116), then fades to
            // transparent at the edge.
            val energy = when {
                colors.isDark && active -> 0.34f
                colors.isDark -> 0.12f
                active -> 0.42f
                else -> 0.18f
            }
            drawCircle(
                brush = Brush.radialGradient(
                    0f to accent.value.copy(alpha = energy),
                    0.58f to accent.value.copy(alpha = energy * 0.34f),
                    1f to Color.Transparent,
                    center = glowCenter,
                    radius = radius,
                ),
                radius = radius,
                center = glowCenter,
            )
        }
    }
}
