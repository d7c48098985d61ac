/*
 * Renders one item of a lazy list, choosing what to draw by kind: 0 draws a header bar, 1 a row
 * with a two-line title and two action buttons, and any other value a timer section with two timer
 * rows. The three untyped constructor fields change meaning per kind through casts inside invoke,
 * so whoever creates the item must pair each kind with matching objects, or that branch throws
 * ClassCastException when it runs. Each layout node is opened through the composer, given its
 * measure policy, locals, key hash and modifier, and closed with p(true) in strict nesting order.
 * Click handlers and vector icons are cached, so repeated passes reuse them instead of rebuilding.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import G.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.*

import app.climate.state.ClimateUiState
import app.fan.FlagResetAction
import app.fan.TitleWithSubtitle
import app.theme.LuxuryThemeColors
import com.lorrinia.mszap25vg.model.TimerSettings

/** Lazy list item content; [kind] selects the header, the climate control card or the timer section. */
class ClimateItemContent(
    @JvmField val state: Any?,
    @JvmField val callbacks: Function<*>,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Runs on every composition pass of the item, and each branch tests the same bits of changed
     * before doing any work. Example: changed = 16 gives 16 and 0x11 = 16, so the branch may skip
     * if composer.B() also agrees. changed = 17 gives 17 and changed = 0 gives 0, and both always
     * render.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Values read back with composer.K() are compared to empty by identity; a match means
        // nothing has been stored in that slot yet, so a new handler is created and stored.
        val empty = G.l_2.a
        val modifier = Modifier
        // kind is fixed at construction; every value other than 0 and 1, negatives included, falls
        // through to the timer section.
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // For kind 0, extra must be a no-argument callback and state a ClimateUiState;
                    // both are passed to HeaderBar unchanged, along with callbacks as its other
                    // action.
                    val onPowerOff = extra as () -> Unit
                    HeaderBar(state as ClimateUiState, callbacks as () -> Unit, onPowerOff, composer, 0)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Row: title column on one side, action buttons on the other
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // Every layout node in this file is set up the same way: compute its policy,
                    // read the key and locals, materialize its modifier, call X(), then create or
                    // reuse the node, then run the setter calls. Each node opened this way must be
                    // matched by one p(true); this outer row's match is the last call in the
                    // branch.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    // The key is captured before the node opens and checked against composer.K()
                    // afterwards, so the key-hash setter runs only when needed.
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = S.a_2.d(composer, rowModifier)
                    val nodeFactory = r0.j_2.b
                    composer.X()
                    // O_3 true takes the creation path through nodeFactory, which is shared by
                    // every node in this branch; otherwise g0() is called and the existing node is
                    // kept.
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
                    // Runs on the first pass (O_3) or when composer.K() no longer equals rowKey;
                    // otherwise the stored hash is left as it is.
                    if (composer.O_3 || composer.K() != rowKey) {
                        B.a_2.l(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = r0.j_2.d
                    G.d_2.Q(composer, setModifier, rowMaterialized)

                    // Title column
                    val titlePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val titleKey = composer.P
                    val titleLocals = composer.m()
                    val titleMaterialized = S.a_2.d(composer, modifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, titlePolicy)
                    G.d_2.Q(composer, setLocals, titleLocals)
                    if (composer.O_3 || composer.K() != titleKey) {
                        B.a_2.l(titleKey, composer, titleKey, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, titleMaterialized)
                    // For kind 1, state is the theme colors object rather than a UI state;
                    // titleColor colors both title lines.
                    val colors = state as LuxuryThemeColors
                    val textColor = colors.textPrimary
                    val fontSize = 33.sp
                    val fontWeight = FontWeight.Normal
                    val lineHeight = 38.sp
                    Text("İkliminizi", null, textColor, fontSize, null, fontWeight, null, (-0.7).sp, null, null, lineHeight, 0,
                            false, 0, 0, null, null, composer, 199686, 6, 129874)
                    // The second line repeats the first line's size 33, line height 38, letter
                    // spacing -0.7 and weight, so the two Text calls read as one heading broken
                    // over two lines; change both together to keep them matched.
                    val secondFontSize = 33.sp
                    val secondLineHeight = 38.sp
                    val secondLetterSpacing = (-0.7).sp
                    Text("Yönetin", null, colors.textPrimary, secondFontSize, null, fontWeight, null, secondLetterSpacing, null, null, secondLineHeight, 0, false, 0, 0,
                            null, null, composer, 199686, 6, 129874)
                    // Closes the title column only; the outer row stays open so the actions row
                    // can be added beside it.
                    composer.p(true)

                    // Action buttons row
                    val actionsPolicy = rowMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Top, composer, 6)
                    // The actions row is a second child of the same outer row, opened after the
                    // title column closed, and goes through the same node setup sequence.
                    val actionsKey = composer.P
                    val actionsLocals = composer.m()
                    val actionsMaterialized = S.a_2.d(composer, modifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, actionsPolicy)
                    G.d_2.Q(composer, setLocals, actionsLocals)
                    if (composer.O_3 || composer.K() != actionsKey) {
                        B.a_2.l(actionsKey, composer, actionsKey, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, actionsMaterialized)
                    // Lazily built and cached sync icon
                    var syncIcon: f0.f_2? = a.a_2.k
                    // The sync icon is built once and stored in the static field a.a_2.k; every
                    // later pass, in every item instance, reads the cached object.
                    if (syncIcon == null) {
                        // The name string and the four 24f values go straight to the builder. The
                        // path calls that follow are fixed coordinate data, added to the builder
                        // together with the fill before builder.b() produces the icon.
                        val builder = f0.e_2("Rounded.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = f0.G_2.a
                        val fill = SolidColor(Color.Black)
                        val path = X0_2(1)
                        path.h(12.0f, 4.0f)
                        path.f(12.0f, 2.21f)
                        path.c(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                        path.g(-2.8f, 2.79f)
                        path.c(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                        path.g(2.79f, 2.79f)
                        path.c(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f)
                        path.f(12.0f, 6.0f)
                        path.c(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                        path.c(0.0f, 0.79f, -0.15f, 1.56f, -0.44f, 2.25f)
                        path.c(-0.15f, 0.36f, -0.04f, 0.77f, 0.23f, 1.04f)
                        path.c(0.51f, 0.51f, 1.37f, 0.33f, 1.64f, -0.34f)
                        path.c(0.37f, -0.91f, 0.57f, -1.91f, 0.57f, -2.95f)
                        path.c(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
                        path.a()
                        path.h(12.0f, 18.0f)
                        path.c(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        path.c(0.0f, -0.79f, 0.15f, -1.56f, 0.44f, -2.25f)
                        path.c(0.15f, -0.36f, 0.04f, -0.77f, -0.23f, -1.04f)
                        path.c(-0.51f, -0.51f, -1.37f, -0.33f, -1.64f, 0.34f)
                        path.b(4.2f, 9.96f, 4.0f, 10.96f, 4.0f, 12.0f)
                        path.c(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                        path.l(1.79f)
                        path.c(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
                        path.g(2.79f, -2.79f)
                        path.c(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
                        path.g(-2.79f, -2.79f)
                        path.c(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
                        path.f(12.0f, 18.0f)
                        path.a()
                        f0.e_2.a(builder, path.d, fill)
                        syncIcon = builder.b()
                        // The field is written only after b() returns, so a build that throws
                        // leaves it null and the next pass tries again.
                        a.a_2.k = syncIcon
                    }
                    // For kind 1, callbacks is the sync action; it goes to the button directly,
                    // without the remembered wrapper used for the dial toggle.
                    CircularButton(syncIcon, "Klimayı Senkronize Et", callbacks as () -> Unit, composer, 48)
                    // For kind 1, extra is a MutableState<Any?> whose value must be a Boolean; the cast in the
                    // condition below throws if it holds anything else.
                    val dialState = extra as MutableState<Any?>
                    // Icon shows the other view mode than the current one
                    var modeIcon: f0.f_2?
                    if (dialState.value as Boolean) {
                        modeIcon = a.a_2.h
                        // Each icon variant has its own cache field, a.a_2.h here and L1.j_2.f
                        // below, so flipping the flag back and forth builds each one at most once.
                        if (modeIcon == null) {
                            val builder = f0.e_2("Rounded.LinearScale", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96)
                            val fillType = f0.G_2.a
                            val fill = SolidColor(Color.Black)
                            val path = B.a_2.d(17.0f, 7.0f)
                            path.c(-2.41f, 0.0f, -4.43f, 1.72f, -4.9f, 4.0f)
                            path.d(6.79f)
                            path.b(6.4f, 10.12f, 5.52f, 9.5f, 4.5f, 9.5f)
                            path.b(3.12f, 9.5f, 2.0f, 10.62f, 2.0f, 12.0f)
                            path.j(1.12f, 2.5f, 2.5f, 2.5f)
                            path.c(1.02f, 0.0f, 1.9f, -0.62f, 2.29f, -1.5f)
                            path.e(5.31f)
                            path.c(0.46f, 2.28f, 2.48f, 4.0f, 4.9f, 4.0f)
                            path.c(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                            path.i(19.76f, 7.0f, 17.0f, 7.0f)
                            path.a()
                            path.h(17.0f, 15.0f)
                            path.c(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                            path.j(1.35f, -3.0f, 3.0f, -3.0f)
                            path.j(3.0f, 1.35f, 3.0f, 3.0f)
                            path.i(18.65f, 15.0f, 17.0f, 15.0f)
                            path.a()
                            f0.e_2.a(builder, path.d, fill)
                            modeIcon = builder.b()
                            a.a_2.h = modeIcon
                        }
                    } else {
                        modeIcon = L1.j_2.f
                        if (modeIcon == null) {
                            val builder = f0.e_2("Rounded.Dialpad", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = f0.G_2.a
                            val fill = SolidColor(Color.Black)
                            val path = B.a_2.d(12.0f, 19.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(6.0f, 1.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(6.0f, 7.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(6.0f, 13.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(18.0f, 5.0f)
                            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.j(-2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.a()
                            path.h(12.0f, 13.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(18.0f, 13.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(18.0f, 7.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(12.0f, 7.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            path.h(12.0f, 1.0f)
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.j(0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(2.0f, -0.9f, 2.0f, -2.0f)
                            path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                            path.a()
                            f0.e_2.a(builder, path.d, fill)
                            modeIcon = builder.b()
                            L1.j_2.f = modeIcon
                        }
                    }
                    // Remembered click action, recreated when the dial state changes
                    composer.U(2095961377)
                    // The change check and the slot read both sit between U(2095961377) and
                    // p(false), so the stored handler belongs to that group.
                    val stateChanged = composer.f(dialState)
                    var toggleAction = composer.K()
                    // A new FlagResetAction is created when dialState reports a change or when no
                    // handler has been stored. Otherwise the one from the previous pass is reused,
                    // so ActionButton receives the same object.
                    if (stateChanged || toggleAction === empty) {
                        toggleAction = FlagResetAction(dialState, 4)
                        composer.d0(toggleAction)
                    }
                    val onToggleDial = toggleAction as () -> Unit
                    // The group is closed before the handler is used, so the button call itself
                    // sits outside the remembered group.
                    composer.p(false)
                    CircularButton(modeIcon, "Kadran Görünümü", onToggleDial, composer, 48)
                    // The first p(true) closes the actions row and the second closes the outer row
                    // opened at the start of this branch.
                    composer.p(true)
                    composer.p(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val arrangement = Arrangement.Start
                    // Section column: title and the timer rows
                    val sectionPolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                    // The section column holds the title and then the timers row; at the end of
                    // the branch they close in reverse order, timers row first and then this
                    // column.
                    val sectionKey = composer.P
                    val sectionLocals = composer.m()
                    val sectionMaterialized = S.a_2.d(composer, modifier)
                    val nodeFactory = r0.j_2.b
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = r0.j_2.f
                    G.d_2.Q(composer, setMeasurePolicy, sectionPolicy)
                    val setLocals = r0.j_2.e
                    G.d_2.Q(composer, setLocals, sectionLocals)
                    val setKeyHash = r0.j_2.g
                    if (composer.O_3 || composer.K() != sectionKey) {
                        B.a_2.l(sectionKey, composer, sectionKey, setKeyHash)
                    }
                    val setModifier = r0.j_2.d
                    G.d_2.Q(composer, setModifier, sectionMaterialized)
                    TitleWithSubtitle("Klima Zamanlayıcıları", "Doğrudan klima içi", null, composer, 54)
                    val timersModifier = modifier.fillMaxWidth(1.0f)
                    // The timers row is nested inside the section column and gets its own node,
                    // key and locals through the same open sequence.
                    val timersPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Top, composer, 6)
                    val timersKey = composer.P
                    val timersLocals = composer.m()
                    val timersMaterialized = S.a_2.d(composer, timersModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, timersPolicy)
                    G.d_2.Q(composer, setLocals, timersLocals)
                    if (composer.O_3 || composer.K() != timersKey) {
                        B.a_2.l(timersKey, composer, timersKey, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, timersMaterialized)
                    // For the timer kind, state is the TimerSettings snapshot, callbacks handles
                    // the off timer and extra the on timer. Each callback is cast to Function2
                    // without checking its argument types.
                    val settings = state as TimerSettings
                    val offTimerEnabled = settings.offTimerEnabled
                    val offTimerMinutesFromMidnight = settings.offTimerMinutesFromMidnight
                    composer.U(-1831755039)
                    val offTimerChange = callbacks as Function2<*, *, *>
                    // `or` evaluates both composer.f calls on every pass, unlike ||, so both
                    // inputs are checked even when the first one already reports a change.
                    val offToggleChanged = composer.f(offTimerChange) or composer.f(settings)
                    var offToggleAction = composer.K()
                    if (offToggleChanged || offToggleAction === empty) {
                        // The last int selects the handler's role. Code 0 is built with the
                        // callback first and its result becomes TimerRow's fourth argument; code 1
                        // is built with settings first and its result becomes the fifth.
                        offToggleAction = TimerChangeHandler(offTimerChange, settings, 0)
                        composer.d0(offToggleAction)
                    }
                    val offToggle = offToggleAction as Function1<*, *>
                    composer.p(false)
                    composer.U(-1831751706)
                    val offTimeChanged = composer.f(settings) or composer.f(offTimerChange)
                    var offTimeAction = composer.K()
                    if (offTimeChanged || offTimeAction === empty) {
                        offTimeAction = TimerChangeHandler(settings, offTimerChange, 1)
                        composer.d0(offTimeAction)
                    }
                    val offTimeChange = offTimeAction as Function1<*, *>
                    composer.p(false)
                    // The row gets the enabled flag and the minutes-from-midnight value read once
                    // from settings, plus the two cached handlers. Both remembered groups are
                    // closed before TimerRow is called.
                    TimerRow("Kapanma", offTimerEnabled, offTimerMinutesFromMidnight, offToggle, offTimeChange, weight(1.0f), composer, 6)
                    val onTimerEnabled = settings.onTimerEnabled
                    val onTimerMinutesFromMidnight = settings.onTimerMinutesFromMidnight
                    composer.U(-1831735681)
                    // The on-timer pair repeats the off-timer pattern, using codes 2 and 3 and
                    // extra in place of callbacks. Each of its groups has its own constant key.
                    val onTimerChange = extra as Function2<*, *, *>
                    val onToggleChanged = composer.f(onTimerChange) or composer.f(settings)
                    var onToggleAction = composer.K()
                    if (onToggleChanged || onToggleAction === empty) {
                        onToggleAction = TimerChangeHandler(onTimerChange, settings, 2)
                        composer.d0(onToggleAction)
                    }
                    val onTimerToggle = onToggleAction as Function1<*, *>
                    composer.p(false)
                    composer.U(-1831732412)
                    val onTimeChanged = composer.f(settings) or composer.f(onTimerChange)
                    var onTimeAction = composer.K()
                    if (onTimeChanged || onTimeAction === empty) {
                        onTimeAction = TimerChangeHandler(settings, onTimerChange, 3)
                        composer.d0(onTimeAction)
                    }
                    val onTimerTimeChange = onTimeAction as Function1<*, *>
                    composer.p(false)
                    TimerRow("Açılma", onTimerEnabled, onTimerMinutesFromMidnight, onTimerToggle, onTimerTimeChange, weight(1.0f),
                            composer, 6)
                    // The first p(true) closes the timers row and the second closes the section
                    // column, matching the two nodes opened in this branch.
                    composer.p(true)
                    composer.p(true)
                }
            }
        }
    }
}
