/*
 * Draws an air-conditioner icon onto the draw scope it is invoked with. The body rectangle, inset
 * by padX and padY, is the frame for every later position. The outline, divider, arc, rail, panel
 * and vent sit at fixed fractions of the body size. Three indicators go through
 * ModeSelectorHelper.drawIndicator, and airflow goes through ModeSelectorHelper.drawAirflow only
 * while flowAlphaState is above a small threshold. Colors come from uiState, with alphas chosen by
 * its dark flag. The accent, flow alpha and swing angle states are read on every invocation, so
 * each draw uses their current values.
 */
package app.fan

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Color
import app.theme.LuxuryThemeColors
import app.ui.ModeSelectorHelper
import b0.F
import b0.a0
import b0.k0
import b0.q
import b0.R
import b0.e_2
import b0.f
import b0.i_2
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.WideVane

class AcIconCanvasDrawer(
    val uiState: LuxuryThemeColors,
    val acState: AcState,
    val density: Float,
    val accentColorState: State<Any?>,
    val flowAlphaState: State<Any?>,
    val flowAnimation: Path,
    val swingAngleState: State<Any?>,
) : (Any?) -> Any {

    /**
     * The receiver must be an e_2, or the cast throws. Example: if width is 300 and R(20f) gives
     * 40, then bodyWidth is 300 - 80 = 220. The height is reduced the same way using padY.
     */
    override fun invoke(receiver: Any?): Any {
        val drawScope = receiver as e_2
        val width = drawScope.f().width
        val height = drawScope.f().height
        val padX = drawScope.R(20f)
        val padY = drawScope.R(14f)
        val sides = 2f
        val bodyWidth = width - (padX * sides)
        val bodyHeight = height - (padY * sides)
        // Dark mode uses stronger line alphas than light mode: 0.42 versus 0.34 for strokes, and
        // 0.18 versus 0.16 for faint lines.
        val strokeAlpha = if (uiState.isDark) 0.42f else 0.34f
        val faintAlpha = if (uiState.isDark) 0.18f else 0.16f
        val strokeColor = uiState.lineColor.copy(alpha = strokeAlpha)
        val faintColor = uiState.lineColor.copy(alpha = faintAlpha)
        val smallDp = 4f
        // The shadow starts R(6) left of the body and R(4) above it, and is R(12) wider and R(8)
        // taller. This makes it overhang the body by R(6) on each side and by R(4) at the top and
        // bottom.
        val shadowX = padX - drawScope.R(6f)
        val shadowY = padY - drawScope.R(smallDp)
        val insetDp = smallDp
        val gapDp = sides
        val mediumDp = 12f
        // Shadow behind the unit body
        e_2.a0(
            drawScope,
            uiState.shadowColor,
            Offset(shadowX, shadowY),
            Size(drawScope.R(mediumDp) + bodyWidth, drawScope.R(8f) + bodyHeight),
            CornerRadius(drawScope.R(16f), drawScope.R(16f)),
            null,
            240
        )
        e_2.q(
            drawScope,
            strokeColor,
            Offset(padX, padY),
            Size(bodyWidth, bodyHeight),
            i_2(drawScope.R(1.6f), 0.0f, 0, 0, 30),
            0,
            104
        )
        val innerDp = 8f
        // This outline is offset by R(4) and shrunk by R(8), which leaves an R(4) inset on every
        // side of the body.
        e_2.q(
            drawScope,
            faintColor,
            Offset(drawScope.R(insetDp) + padX, drawScope.R(insetDp) + padY),
            Size(bodyWidth - drawScope.R(innerDp), bodyHeight - drawScope.R(innerDp)),
            i_2(drawScope.R(0.8f), 0.0f, 0, 0, 30),
            0,
            104
        )
        // The divider sits at 66% of the body width and is split into two segments, one from the
        // top down to 34% and one from 54% to the bottom. The arc's box starts at the top of the
        // gap between them.
        val dividerOffset = bodyWidth * 0.66f
        val dividerX = padX + dividerOffset
        val topStart = Offset(dividerX, padY)
        val topEnd = Offset(dividerX, padY + (bodyHeight * 0.34f))
        val lineDp = 1.5f
        e_2.k0(drawScope, strokeColor, topStart, topEnd, drawScope.R(lineDp), 0, 496)
        val bottomStart = Offset(dividerX, padY + (bodyHeight * 0.54f))
        val bottomEnd = Offset(dividerX, padY + bodyHeight)
        val half = 2f
        e_2.k0(drawScope, strokeColor, bottomStart, bottomEnd, drawScope.R(lineDp), 0, 496)
        // The arc's box is R(36) square and starts R(18) left of the divider, so the divider runs
        // through its horizontal center.
        val arcTopLeft = Offset(dividerX - drawScope.R(18f), padY + (bodyHeight * 0.34f))
        val arcDp = 36f
        drawScope.F(faintColor, 90.0f, 90.0f, false, arcTopLeft, Size(drawScope.R(arcDp), drawScope.R(arcDp)), 1.0f, i_2(drawScope.R(0.9f), 0.0f, 0, 0, 30), null, 3)
        val railRatio = 0.56f
        // The rail runs at 56% of body height, from the divider to the body's right edge, just
        // below the divider gap.
        e_2.k0(
            drawScope,
            strokeColor,
            Offset(dividerX, padY + (bodyHeight * railRatio)),
            Offset(padX + bodyWidth, padY + (bodyHeight * railRatio)),
            drawScope.R(1.4f),
            0,
            496
        )
        // The panel is 36% of the body wide and centered in the part left of the divider. With
        // bodyWidth 200, dividerOffset is 132 and the panel starts (132 - 72) / 2 = 30 past padX.
        // Its height is R(16) and its top is R(28) above the body bottom, so its bottom sits R(12)
        // above the body bottom.
        val panelWidth = bodyWidth * 0.36f
        e_2.a0(
            drawScope,
            faintColor,
            Offset(padX + ((dividerOffset - panelWidth) / half), (padY + bodyHeight) - drawScope.R(16f) - drawScope.R(mediumDp)),
            Size(panelWidth, drawScope.R(16f)),
            CornerRadius(drawScope.R(smallDp), drawScope.R(smallDp)),
            i_2(drawScope.R(1f), 0.0f, 0, 0, 30),
            224
        )
        // Indicators are placed by body fractions. This one is at 17% across and 56% down with 28
        // as the last argument. The next two use 22, and the last takes its color from
        // accentColorState at draw time.
        ModeSelectorHelper.drawIndicator(
            drawScope,
            density,
            acState,
            uiState,
            Offset(padX + (bodyWidth * 0.17f), padY + (bodyHeight * 0.56f)),
            uiState.primaryIndicatorColor,
            28.0f
        )
        ModeSelectorHelper.drawIndicator(
            drawScope,
            density,
            acState,
            uiState,
            Offset(padX + (bodyWidth * 0.83f), padY + (bodyHeight * 0.27f)),
            uiState.secondaryIndicatorColor,
            22.0f
        )
        ModeSelectorHelper.drawIndicator(
            drawScope,
            density,
            acState,
            uiState,
            Offset(padX + (bodyWidth * 0.81f), padY + (bodyHeight * 0.78f)),
            accentColorState.value as Color,
            22.0f
        )
        // The vent is centered at 34% of the body width, is 30% of the body wide and R(10) tall,
        // and starts R(4) below the body top.
        val ventX = padX + (0.34f * bodyWidth)
        val ventWidth = 0.3f * bodyWidth
        val ventHeight = drawScope.R(10f)
        val ventY = padY + drawScope.R(smallDp)
        e_2.a0(
            drawScope,
            uiState.ventColor,
            Offset(ventX - (ventWidth / half), ventY),
            Size(ventWidth, ventHeight),
            CornerRadius(drawScope.R(insetDp), drawScope.R(insetDp)),
            null,
            240
        )
        // At an alpha of 0.01 or less the airflow is skipped entirely, so a fully faded flow costs
        // no drawing.
        if ((flowAlphaState.value as Number).toFloat() > 0.01f) {
            // The flow starts at the vent's center, R(2) below the vent's bottom edge.
            val flowStart = Offset(ventX, ventY + ventHeight + drawScope.R(gapDp));
            val flowGap = drawScope.R(26f);
            // The length grows with airflowFactor, from 64% of (bodyHeight - R(26)) at factor 0 to
            // 98% at factor 1. Example: bodyHeight 180 and R(26) of 52 give 128, so factor 0.5
            // yields 128 * 0.81 = 103.68.
            val flowLength = (bodyHeight - flowGap) * ((0.34f * acState.fanSpeed.airflowFactor) + 0.64f)

            // Dual spread draws two flows with the fixed values -28 and 28 where the single-flow
            // case passes the swing angle, and uses 15 for both, so swingAngleState is ignored.
            if (acState.wideVane.isDualSpread) {
                ModeSelectorHelper.drawAirflow(
                    flowStart,
                    flowLength,
                    padX,
                    drawScope,
                    dividerX,
                    padY,
                    bodyHeight,
                    flowAnimation,
                    accentColorState,
                    flowAlphaState,
                    -28.0f,
                    15.0f
                );
                ModeSelectorHelper.drawAirflow(
                    flowStart,
                    flowLength,
                    padX,
                    drawScope,
                    dividerX,
                    padY,
                    bodyHeight,
                    flowAnimation,
                    accentColorState,
                    flowAlphaState,
                    28.0f,
                    15.0f
                )
            } else {
                // Otherwise a single flow follows the current swingAngleState value, with 26
                // passed for AUTO and 17 for every other wide vane setting.
                val spread = if (acState.wideVane == WideVane.AUTO) 26.0f else 17.0f;

                ModeSelectorHelper.drawAirflow(
                    flowStart,
                    flowLength,
                    padX,
                    drawScope,
                    dividerX,
                    padY,
                    bodyHeight,
                    flowAnimation,
                    accentColorState,
                    flowAlphaState,
                    (swingAngleState.value as Number).toFloat(),
                    spread
                );
            }
        }
        // invoke is declared to return Any, so Unit has to be returned explicitly.
        return Unit;
    }
}
