/*
 * Draws one transport mode choice as a row: a round box holding an icon picked by mode, then a
 * column with the title and detail on one line and the subtitle beneath. The selected flag
 * switches the circle fill, icon tint, title colour and subtitle colour between palette entries,
 * while detail always uses detailColor. Blocks are opened on the composer in strict nesting, and
 * each is paired with a later p(true). The remote icon vector is built once and kept in a shared
 * field for every later tile.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.clip
import G.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Memory
import androidx.compose.material.icons.rounded.Wifi
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.TransportMode

/** Content of a transport mode tile: icon circle, title with detail line, and subtitle. */
class TransportModeTile(
    @JvmField val selected: Boolean,
    @JvmField val palette: LuxuryThemeColors,
    @JvmField val mode: TransportMode,
    @JvmField val detail: String,
    @JvmField val detailColor: Long,
) : (Any?, Any?, Any?) -> Any {
    /**
     * p1 must be a BoxScope, p2 the composer and p3 a Number, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as BoxScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Content is skipped only when changed and 0x11 equals 16 and composer.B() returns true.
        // Any changed value with bit 0 set, such as 1 or 0x11, always emits.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.P()
        } else {
            val baseModifier = Modifier
            // The row modifier is fillMaxWidth with 1.0f and then padding with 15f, both over baseModifier.
            // Children are spaced by 13f and aligned by centerVertically.
            val rowBase = baseModifier.fillMaxWidth(1.0f).padding(15.dp)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(13.dp), centerVertically, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = S.a_2.d(composer, rowBase)
            // nodeFactory and the four setters below are reused by every block in this tile: the
            // row, the icon box, the text column and the header row.
            val nodeFactory = r0.j_2.b
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = r0.j_2.f
            G.d_2.Q(composer, setMeasurePolicy, rowPolicy)
            val setLocals = r0.j_2.e
            G.d_2.Q(composer, setLocals, rowLocals)
            val setKeyHash = r0.j_2.g
            // The key hash is written only when O_3 is true or composer.K() returns a different
            // value. The same guard repeats for each nested block.
            if (composer.O_3 || composer.K() != rowKeyHash) {
                B.a_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = r0.j_2.d
            G.d_2.Q(composer, setModifier, rowModifier)

            // Circular icon container
            val circle = baseModifier.size(44.dp).clip(CircleShape)
            // Selected tiles fill the circle with palette.accentGlow; others use
            // palette.pillUnselectedBg.
            val circleColor = if (selected) palette.accentGlow else palette.pillUnselectedBg
            val boxBase = circle.background(circleColor, RectangleShape)
            val boxPolicy = q.o_2.e(Alignment.Center, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = S.a_2.d(composer, boxBase)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, boxPolicy)
            G.d_2.Q(composer, setLocals, boxLocals)
            if (composer.O_3 || composer.K() != boxKeyHash) {
                B.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, boxModifier)
            // The position in TransportMode (1 to 3) picks the icon.
            val icon: f0.f_2 = when (mode.ordinal + 1) {
                1 -> Icons.Rounded.Memory
                2 -> Icons.Rounded.Wifi
                // Remote icon vector, built on first use and cached
                3 -> I1.a_2.m ?: run {
                    // Three paths are added in order (body, inner wave, outer wave), each with its
                    // own fill made from black. builder.b() is called only after all three have
                    // been added.
                    val builder = f0.e_2("Rounded.SettingsRemote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val black = Color.Black
                    val bodyFill = SolidColor(black)
                    val body = X0_2(1)
                    body.h(15.0f, 9.0f)
                    body.d(9.0f)
                    body.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    body.l(12.0f)
                    body.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    body.e(6.0f)
                    body.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    body.k(10.0f)
                    body.b(16.0f, 9.45f, 15.55f, 9.0f, 15.0f, 9.0f)
                    body.a()
                    body.h(12.0f, 14.25f)
                    body.c(-0.69f, 0.0f, -1.25f, -0.56f, -1.25f, -1.25f)
                    body.j(0.56f, -1.25f, 1.25f, -1.25f)
                    body.j(1.25f, 0.56f, 1.25f, 1.25f)
                    body.i(12.69f, 14.25f, 12.0f, 14.25f)
                    body.a()
                    f0.e_2.a(builder, body.d, bodyFill)
                    val innerWaveFill = SolidColor(black)
                    val innerWave = X0_2(1)
                    innerWave.h(7.82f, 6.82f)
                    innerWave.f(7.82f, 6.82f)
                    innerWave.c(0.35f, 0.35f, 0.9f, 0.38f, 1.3f, 0.1f)
                    innerWave.b(9.93f, 6.34f, 10.93f, 6.0f, 12.0f, 6.0f)
                    innerWave.c(1.07f, 0.0f, 2.07f, 0.34f, 2.88f, 0.91f)
                    innerWave.c(0.4f, 0.28f, 0.95f, 0.26f, 1.3f, -0.09f)
                    innerWave.g(0.0f, 0.0f)
                    innerWave.c(0.43f, -0.43f, 0.39f, -1.15f, -0.09f, -1.5f)
                    innerWave.b(14.94f, 4.49f, 13.53f, 4.0f, 12.0f, 4.0f)
                    innerWave.c(-1.53f, 0.0f, -2.94f, 0.49f, -4.09f, 1.32f)
                    innerWave.b(7.42f, 5.67f, 7.39f, 6.39f, 7.82f, 6.82f)
                    innerWave.a()
                    f0.e_2.a(builder, innerWave.d, innerWaveFill)
                    val outerWaveFill = SolidColor(black)
                    val outerWave = B.a_2.d(12.0f, 0.0f)
                    outerWave.b(9.36f, 0.0f, 6.94f, 0.93f, 5.05f, 2.47f)
                    outerWave.c(-0.46f, 0.38f, -0.5f, 1.07f, -0.08f, 1.49f)
                    outerWave.g(0.0f, 0.0f)
                    outerWave.c(0.36f, 0.36f, 0.93f, 0.39f, 1.32f, 0.07f)
                    outerWave.b(7.84f, 2.77f, 9.83f, 2.0f, 12.0f, 2.0f)
                    outerWave.c(2.17f, 0.0f, 4.16f, 0.77f, 5.7f, 2.04f)
                    outerWave.c(0.39f, 0.32f, 0.96f, 0.29f, 1.32f, -0.07f)
                    outerWave.g(0.0f, 0.0f)
                    outerWave.c(0.42f, -0.42f, 0.38f, -1.11f, -0.08f, -1.49f)
                    outerWave.b(17.06f, 0.93f, 14.64f, 0.0f, 12.0f, 0.0f)
                    outerWave.a()
                    f0.e_2.a(builder, outerWave.d, outerWaveFill)
                    val built = builder.b()
                    // The field is assigned only after builder.b() returns. A failure while
                    // building leaves it null, and the next tile builds again.
                    I1.a_2.m = built
                    built
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Selected tiles tint the icon with palette.focalInk; others use palette.textPrimary.
            val tint = if (selected) palette.focalInk else palette.textPrimary
            D.G_2.a(icon, null, baseModifier.size(20.dp), tint, composer, 432)
            // This p(true) pairs with the icon box's X(), so the text column below becomes the
            // row's second child.
            composer.p(true)

            // Text column taking the remaining width
            val textColumnBase = weight(1.0f)
            val textColumnPolicy = columnMeasurePolicy(Arrangement.spacedBy(3.dp), Alignment.Start, composer, 6)
            val textColumnKeyHash = composer.P
            val textColumnLocals = composer.m()
            val textColumnModifier = S.a_2.d(composer, textColumnBase)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, textColumnPolicy)
            G.d_2.Q(composer, setLocals, textColumnLocals)
            if (composer.O_3 || composer.K() != textColumnKeyHash) {
                B.a_2.l(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, textColumnModifier)

            // Title and detail on one line
            val headerBase = baseModifier.fillMaxWidth(1.0f)
            // The header row arranges by Arrangement.SpaceBetween instead of a fixed spacing, with the title first
            // and the detail second.
            val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val headerKeyHash = composer.P
            val headerLocals = composer.m()
            val headerModifier = S.a_2.d(composer, headerBase)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, headerPolicy)
            G.d_2.Q(composer, setLocals, headerLocals)
            if (composer.O_3 || composer.K() != headerKeyHash) {
                B.a_2.l(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, headerModifier)
            // Title and detail share fontWeight; the title uses 14.sp and the detail
            // 10.sp. Only the title colour depends on selected.
            val title = mode.title
            val titleColor = if (selected) palette.focalInk else palette.textPrimary
            val titleSize = 14.sp
            val fontWeight = FontWeight.Bold
            Text(title, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            val detailSize = 10.sp
            Text(detail, null, detailColor, detailSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            // This p(true) pairs with the header row's X(), so the subtitle that follows sits
            // under the header inside the text column.
            composer.p(true)
            // The subtitle uses 11.sp, passes 15.sp as a further argument and no font
            // weight. Its colour is accentMuted when selected and textSecondary otherwise.
            Text(
                mode.subtitle, null, if (selected) palette.accentDeep else palette.textSecondary, 11.sp, null, null, null, 0L, null, null,
                15.sp, 0, false, 0, 0, null, null, composer, 3072, 6, 130034,
            )
            // These last two p(true) calls pair with the text column's X() and then the outer
            // row's X().
            composer.p(true)
            composer.p(true)
        }
        // Unit is returned on both the skipped and the emitted paths.
        return Unit
    }
}
