/*
 * Draws a card with a title, two pill buttons and a footer text, using one class with two modes.
 * Any mode other than 0 wraps a new mode-0 instance in a GlassSurface, and mode 0 emits the
 * card body itself. Each layout node in the body is emitted by the same inline sequence: obtain a
 * measure policy, key, locals and modifier, call composer.X, then apply those values through
 * G.d_2.Q with the r0.j_2 setters. The outer instance passes colors, actions, onClick and
 * stateHolder unchanged to the inner one. There, actions and onClick feed the first button's
 * HapticClickAction, and actions with stateHolder feed the second's HapticStateAction.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.fan.GlassSurface
import androidx.compose.ui.draw.clip
import G.*
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import app.fan.HapticActionRunner
import app.fan.HapticFeedbackHelper
import app.fan.TitleWithSubtitle
import app.theme.LuxuryThemeColors

/**
 * mode = 0 -> card content (title, two pill buttons, footer text)
 * other -> list item wrapping the card content in a GlassSurface
 */
class MainScreenContent(
    @JvmField val colors: LuxuryThemeColors,
    @JvmField val actions: HapticFeedbackHelper,
    @JvmField val onClick: () -> Unit,
    @JvmField val stateHolder: MutableState<Boolean>,
    @JvmField val mode: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * scope is never read. composer must be a Composer and changed a Number, otherwise the casts below
     * throw ClassCastException.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // Every modifier chain in both branches starts from Modifier, and the inner pill rows use
        // it unchanged.
        val modifierEmpty = Modifier
        when (mode) {
            0 -> {
                val composer = composer as Composer
                val changed = (changed as Number).toInt()
                // Skip check: changed = 16 gives 16 after the mask, and if composer.B() also
                // returns true, only composer.P() runs and nothing is emitted. changed = 17 gives
                // 17, so the body is always emitted.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // The same 16f goes to the column's padding call and to both icons' size
                    // calls, so changing it affects all three.
                    val iconSize = 16f
                    val columnModifier = modifierEmpty.padding(iconSize.dp)
                    // 10f is shared by the column and the two-button row through Arrangement.spacedBy.
                    val spacing = 10f
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnNodeModifier = S.a_2.d(composer, columnModifier)
                    // r0.j_2.b is passed to composer.l for each of the six nodes when composer.O_3
                    // is true; otherwise composer.g0() runs instead.
                    val nodeConstructor = r0.j_2.b
                    // Column node
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    // The four r0.j_2 setters are fetched once and reused for every node. They are
                    // always applied in the order measure policy, locals, key, modifier.
                    val setMeasurePolicy = r0.j_2.f
                    G.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = r0.j_2.e
                    G.d_2.Q(composer, setLocals, columnLocals)
                    val setKey = r0.j_2.g
                    // B.a_2.l runs only when composer.O_3 is true or composer.K() differs from the
                    // key read before composer.X(); otherwise the key step is skipped.
                    if (composer.O_3 || composer.K() != columnKey) {
                        B.a_2.l(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = r0.j_2.d
                    G.d_2.Q(composer, setModifier, columnNodeModifier)

                    // The title is the column's first child, the button row comes next, and the
                    // footer text is last.
                    TitleWithSubtitle("Uygulama", "v4.1.0", null, composer, 6)

                    // Row holding the two pill buttons
                    val rowModifier = modifierEmpty.fillMaxWidth(1.0f)
                    // The row uses Alignment.Top where the column used Alignment.Start, with the same 10f
                    // spacing.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowNodeModifier = S.a_2.d(composer, rowModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, rowPolicy)
                    G.d_2.Q(composer, setLocals, rowLocals)
                    if (composer.O_3 || composer.K() != rowKey) {
                        B.a_2.l(rowKey, composer, rowKey, setKey)
                    }
                    G.d_2.Q(composer, setModifier, rowNodeModifier)

                    // First pill button
                    val introClipped = weight(1.0f).clip(CircleShape)
                    // First pill chain: weight(1.0f) passes through clip with a CircleShape
                    // shape, then gets pillUnselectedBg on RectangleShape, then a 1f outlinePillBorder
                    // border on a fresh CircleShape. The second pill rebuilds the same chain inline.
                    val pillBackground = colors.pillUnselectedBg
                    val backgroundShape = RectangleShape
                    val introBackground = introClipped.background(pillBackground, backgroundShape)
                    val borderWidth = 1f
                    val introBorderShape = CircleShape
                    val pillBorder = colors.outlinePillBorder
                    val introBordered = introBackground.border(borderWidth.dp, pillBorder, introBorderShape)
                    // The group opened by composer.U with this fixed key is closed by
                    // composer.p(false) once the handler is resolved, so the two calls stay
                    // paired.
                    composer.U(-1003741053)
                    val actionsChanged = composer.h(actions)
                    // A new HapticClickAction is built and passed to composer.d0 only when
                    // composer.h(actions) or composer.f(onClick) returns true, or composer.K()
                    // returns the sentinel G.l_2.a. Otherwise the object from K() is reused.
                    val introChanged = actionsChanged or composer.f(onClick)
                    var introClick = composer.K()
                    val empty = G.l_2.a
                    if (introChanged || introClick === empty) {
                        introClick = HapticActionRunner(actions, onClick, 15)
                        composer.d0(introClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val remindersClick = introClick as () -> Unit
                    composer.p(false)
                    // The clickable call receives the bordered chain and the handler. The 12f
                    // padding on both axes is then added on top of it.
                    val introClickable = introBordered.clickable(onClick = remindersClick)
                    val pillPadding = 12f
                    val remindersModifier = introClickable.padding(pillPadding.dp, pillPadding.dp)
                    val center = Alignment.Center
                    // Both pill boxes use q.o_2.e with Alignment.Center and false as their policy.
                    val introBoxPolicy = q.o_2.e(center, false)
                    val introBoxKey = composer.P
                    val introBoxLocals = composer.m()
                    val introBoxNodeModifier = S.a_2.d(composer, remindersModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, introBoxPolicy)
                    G.d_2.Q(composer, setLocals, introBoxLocals)
                    if (composer.O_3 || composer.K() != introBoxKey) {
                        B.a_2.l(introBoxKey, composer, introBoxKey, setKey)
                    }
                    G.d_2.Q(composer, setModifier, introBoxNodeModifier)
                    val centerVertically = Alignment.CenterVertically
                    val innerSpacing = 6f
                    // The inner rows pass 54 rather than 6 as the last argument, together with 6f
                    // spacing and Alignment.CenterVertically.
                    val introRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(innerSpacing.dp), centerVertically, composer, 54)
                    val introRowKey = composer.P
                    val introRowLocals = composer.m()
                    val introRowNodeModifier = S.a_2.d(composer, modifierEmpty)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, introRowPolicy)
                    G.d_2.Q(composer, setLocals, introRowLocals)
                    if (composer.O_3 || composer.K() != introRowKey) {
                        B.a_2.l(introRowKey, composer, introRowKey, setKey)
                    }
                    G.d_2.Q(composer, setModifier, introRowNodeModifier)
                    // The first pill's icon comes from Icons.Rounded.AutoAwesome at 16f and is tinted accentGlow,
                    // while the second pill's icon uses textSecondary.
                    D.G_2.a(
                        Icons.Rounded.AutoAwesome,
                        null,
                        modifierEmpty.size(iconSize.dp),
                        colors.accentGlow,
                        composer,
                        432,
                    )
                    // Both pill labels use 11.sp, weight FontWeight.Bold and textPrimary, with
                    // identical trailing integers.
                    val labelSize = 11.sp
                    val labelWeight = FontWeight.Bold
                    Text(
                        "Tanıtım Ekranı", null, colors.textPrimary, labelSize, null, labelWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026,
                    )
                    // These two calls close the first pill's inner row and then its box, in
                    // reverse of the order their composer.X() calls opened them.
                    composer.p(true)
                    composer.p(true)

                    // Second pill button
                    val resetBordered = weight(1.0f).clip(CircleShape).background(colors.pillUnselectedBg, backgroundShape).border(borderWidth.dp, pillBorder, CircleShape)
                    // Here only composer.h(actions) is checked. A new HapticStateAction is built
                    // when that returns true or composer.K() gives the sentinel.
                    composer.U(-1003688124)
                    val resetChanged = composer.h(actions)
                    var resetAction = composer.K()
                    if (resetChanged || resetAction === empty) {
                        resetAction = HapticStateAction(actions, stateHolder, 1)
                        composer.d0(resetAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val resetClick = resetAction as () -> Unit
                    composer.p(false)
                    val resetModifier = resetBordered.clickable(onClick = resetClick).padding(pillPadding.dp, pillPadding.dp)
                    val resetBoxPolicy = q.o_2.e(center, false)
                    val resetBoxKey = composer.P
                    val resetBoxLocals = composer.m()
                    val resetBoxNodeModifier = S.a_2.d(composer, resetModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, resetBoxPolicy)
                    G.d_2.Q(composer, setLocals, resetBoxLocals)
                    if (composer.O_3 || composer.K() != resetBoxKey) {
                        B.a_2.l(resetBoxKey, composer, resetBoxKey, setKey)
                    }
                    G.d_2.Q(composer, setModifier, resetBoxNodeModifier)
                    val resetRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(innerSpacing.dp), centerVertically, composer, 54)
                    val resetRowKey = composer.P
                    val resetRowLocals = composer.m()
                    val resetRowNodeModifier = S.a_2.d(composer, modifierEmpty)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, resetRowPolicy)
                    G.d_2.Q(composer, setLocals, resetRowLocals)
                    if (composer.O_3 || composer.K() != resetRowKey) {
                        B.a_2.l(resetRowKey, composer, resetRowKey, setKey)
                    }
                    G.d_2.Q(composer, setModifier, resetRowNodeModifier)

                    // Builds the Rounded.RestartAlt icon once and caches it
                    var restartIcon = I1.a_2.l
                    if (restartIcon == null) {
                        // Both paths get a fill made by SolidColor from Color.Black and are added with
                        // f0.e_2.a. iconBuilder.b() then produces the result.
                        val iconBuilder = f0.e_2("Rounded.RestartAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = Color.Black
                        val arrowFill = SolidColor(black)
                        val arrowPath = X0_2(1)
                        arrowPath.h(12.0f, 5.0f)
                        arrowPath.k(3.21f)
                        arrowPath.c(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                        arrowPath.f(8.35f, 5.65f)
                        arrowPath.c(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                        arrowPath.g(2.79f, 2.79f)
                        arrowPath.b(11.46f, 9.46f, 12.0f, 9.24f, 12.0f, 8.79f)
                        arrowPath.k(7.0f)
                        arrowPath.c(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                        arrowPath.c(0.0f, 2.72f, -1.83f, 5.02f, -4.31f, 5.75f)
                        arrowPath.b(13.27f, 18.87f, 13.0f, 19.27f, 13.0f, 19.7f)
                        arrowPath.l(0.0f)
                        arrowPath.c(0.0f, 0.65f, 0.62f, 1.16f, 1.25f, 0.97f)
                        arrowPath.b(17.57f, 19.7f, 20.0f, 16.64f, 20.0f, 13.0f)
                        arrowPath.b(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f)
                        // Each path is closed with a() before its d value is handed to the
                        // builder.
                        arrowPath.a()
                        f0.e_2.a(iconBuilder, arrowPath.d, arrowFill)
                        val arcFill = SolidColor(black)
                        val arcPath = B.a_2.d(6.0f, 13.0f)
                        arcPath.c(0.0f, -1.34f, 0.44f, -2.58f, 1.19f, -3.59f)
                        arcPath.c(0.3f, -0.4f, 0.26f, -0.95f, -0.09f, -1.31f)
                        arcPath.g(0.0f, 0.0f)
                        arcPath.b(6.68f, 7.68f, 5.96f, 7.72f, 5.6f, 8.2f)
                        arcPath.b(4.6f, 9.54f, 4.0f, 11.2f, 4.0f, 13.0f)
                        arcPath.c(0.0f, 3.64f, 2.43f, 6.7f, 5.75f, 7.67f)
                        arcPath.b(10.38f, 20.86f, 11.0f, 20.35f, 11.0f, 19.7f)
                        arcPath.l(0.0f)
                        arcPath.c(0.0f, -0.43f, -0.27f, -0.83f, -0.69f, -0.95f)
                        arcPath.b(7.83f, 18.02f, 6.0f, 15.72f, 6.0f, 13.0f)
                        arcPath.a()
                        f0.e_2.a(iconBuilder, arcPath.d, arcFill)
                        restartIcon = iconBuilder.b()
                        I1.a_2.l = restartIcon
                    }
                    // The second icon uses the same 16f size and 432 argument as the first.
                    D.G_2.a(
                        restartIcon,
                        null,
                        modifierEmpty.size(iconSize.dp),
                        colors.textSecondary,
                        composer,
                        432,
                    )
                    val resetLabelSize = 11.sp
                    Text(
                        "Varsayılana Dön", null, colors.textPrimary, resetLabelSize, null, labelWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026,
                    )
                    // These three calls close the reset row, then the reset box, then the
                    // two-button row opened before the first pill.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)

                    // The footer passes no weight, a line height of 14.sp and textMuted. Its
                    // trailing integers differ from the labels' values.
                    val footerSize = 10.sp
                    val footerLineHeight = 14.sp
                    Text(
                        "Mitsubishi Electric MSZ-AP25VG-ET1 · Doğrulanmış 144-Bit IR · Sıfır Arka Plan Ağ Trafiği",
                        null, colors.textMuted, footerSize, null, null, null, 0L, null, null, footerLineHeight, 0, false,
                        0, 0, null, null, composer, 3078, 6, 130034,
                    )
                    // This closes the outer column, so all six composer.X() calls are now paired
                    // with a composer.p(true).
                    composer.p(true)
                }
            }

            else -> {
                val composer = composer as Composer
                val changed = (changed as Number).toInt()
                // Same skip check as mode 0: a mask result of 16 plus composer.B() returning true
                // skips the card.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // The card's content is a new mode-0 MainScreenContent passed to O.g_2.b under
                    // a fixed key. The body is therefore drawn by the branch above with the same
                    // colors, actions, onClick and stateHolder.
                    val cardModifier = modifierEmpty.fillMaxWidth(1.0f)
                    GlassSurface(
                        cardModifier, 26f, 0.0f, false, null, false, false,
                        O.g_2.b(-1065972090, MainScreenContent(colors, actions, onClick, stateHolder, 0), composer),
                        composer, 12586038, 116,
                    )
                }
            }
        }

        // Both modes return Unit, including when the body was skipped.
        return Unit
    }
}
