/*
 * Stands for the minified draw-scope names: e_2 is DrawScope (a0 drawRoundRect, q drawRect with a
 * stroke, k0 drawLine, f size, R dp to px, F drawArc) and i_2 a Stroke of the given width. The
 * trailing ints are the compiled defaults masks; each call forwards to Compose's own.
 */
package b0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

typealias e_2 = DrawScope

fun DrawScope.Companion.a0(scope: DrawScope, color: Color, topLeft: Offset, size: Size, radius: CornerRadius, style: DrawStyle?, mask: Int) =
    scope.drawRoundRect(color, topLeft, size, radius, style ?: Fill)

fun DrawScope.Companion.q(scope: DrawScope, color: Color, topLeft: Offset, size: Size, style: DrawStyle, alpha: Int, mask: Int) =
    scope.drawRect(color, topLeft, size, style = style)

fun DrawScope.Companion.k0(scope: DrawScope, color: Color, start: Offset, end: Offset, width: Float, cap: Int, mask: Int) =
    scope.drawLine(color, start, end, width)

fun DrawScope.f(): Size = size

fun DrawScope.R(dp: Float): Float = dp.dp.toPx()

fun DrawScope.F(
    color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset, size: Size, alpha: Float,
    style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int,
) = drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style, colorFilter, BlendMode.SrcOver)

fun i_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int) = Stroke(width)
