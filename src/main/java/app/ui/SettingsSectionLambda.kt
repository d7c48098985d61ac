/*
 * Emits one of four settings sections into the composer passed as p2, chosen by variant. Variant 0
 * shows a title whose subtitle follows settings.isDarkMode, plus a switch. Variant 1 shows a
 * four-card colour theme picker in two rows. Variant 2 shows a safety block with a guard info row.
 * Any other variant shows a GlassSurface whose content is a new instance of this class with
 * variant 2. Every branch builds its rows and columns with the same fixed sequence of composer
 * calls. All branches read from settings and the single callback field.
 */
package app.ui

import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import G.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Shield

import app.ui.widgets.InfoRow
import app.ui.widgets.PowerSwitchBar
import app.ui.widgets.ThemedBackground
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.AppThemeStyle

/** Composable content of the settings sections; [variant] selects which section is emitted. */
class SettingsSectionLambda(
    @JvmField val settings: AppSettings,
    @JvmField val onCompressorGuardToggle: (Nothing) -> Unit,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Reads p1 only through a cast, p2 as the composer and p3 as a Number. A value of the wrong
     * type in any of them throws ClassCastException before that branch emits anything.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // callback is the one lambda shared by every branch: the dark mode switch, all four theme
        // cards and, through the nested variant 2 instance, the guard row all receive this same
        // object.
        val callback = onCompressorGuardToggle
        // baseModifier is the starting point for every modifier built in this method, so no branch
        // inherits a modifier from its caller.
        val baseModifier = Modifier
        // Any variant other than 0, 1 or 2, for example 3 or -1, takes the else branch.
        when (variant) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is left out only when changed and 0x11 equals 16 and composer.B()
                // returns true. For changed = 0x10 the mask gives 16 and B() decides; for changed
                // = 0x11 it gives 17, so the body is always emitted.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Each row or column follows one fixed order: policy, key hash from
                    // composer.P, composer.m(), modifier from S.a_2.d, X(), then l(nodeFactory) or
                    // g0(), the four Q writes and a later p(true) paired with that X(). Adding or
                    // removing a block means adding or removing both the X() and its p(true).
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = S.a_2.d(composer, baseModifier)
                    val nodeFactory = r0.j_2.b
                    composer.X()
                    // O_3 chooses between passing nodeFactory to l and calling g0(); the same flag
                    // also forces the key hash write below.
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, r0.j_2.f, columnPolicy)
                    G.d_2.Q(composer, r0.j_2.e, columnLocals)
                    val setKeyHash = r0.j_2.g
                    // The key hash goes through B.a_2.l only when O_3 is true or composer.K()
                    // returns something other than columnKeyHash, so an unchanged key is not
                    // written again.
                    if (composer.O_3 || composer.K() != columnKeyHash) {
                        B.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, r0.j_2.d, columnModifier)
                    // The subtitle follows settings.isDarkMode: true gives "Koyu Mod", false gives
                    // "Açık Mod". The switch below reads the same flag, so both always agree.
                    TitleWithSubtitle("Görünüm Modu", if (settings.isDarkMode) "Koyu Mod" else "Açık Mod", null, composer, 6)
                    PowerSwitchBar(settings.isDarkMode, callback, composer, 0)
                    // This p(true) pairs with the X() above; the title and the switch are emitted
                    // between them.
                    composer.p(true)
                }
            }

            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val startAlignment = Alignment.Start
                    // The outer column spaces its children by 11f. The nested options column and
                    // both rows use 10f from spacing.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(11.dp), startAlignment, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = S.a_2.d(composer, baseModifier)
                    val nodeFactory = r0.j_2.b
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    // The four setters are held in locals because the options column and both rows
                    // repeat the same writes with their own values.
                    val setMeasurePolicy = r0.j_2.f
                    G.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = r0.j_2.e
                    G.d_2.Q(composer, setLocals, columnLocals)
                    val setKeyHash = r0.j_2.g
                    if (composer.O_3 || composer.K() != columnKeyHash) {
                        B.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = r0.j_2.d
                    G.d_2.Q(composer, setModifier, columnModifier)
                    TitleWithSubtitle("Renk Teması", settings.themeStyle.displayName, null, composer, 6)
                    // The picker reads entries[0] through entries[3] directly, so AppThemeStyle
                    // needs at least four values. With three, entries[3] throws
                    // IndexOutOfBoundsException; a fifth value would never get a card.
                    val entries = AppThemeStyle.entries
                    val spacing = 10f

                    // Column holding the two rows of theme options
                    val optionsPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), startAlignment, composer, 6)
                    val optionsKeyHash = composer.P
                    val optionsLocals = composer.m()
                    val optionsModifier = S.a_2.d(composer, baseModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, optionsPolicy)
                    G.d_2.Q(composer, setLocals, optionsLocals)
                    if (composer.O_3 || composer.K() != optionsKeyHash) {
                        B.a_2.l(optionsKeyHash, composer, optionsKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, optionsModifier)

                    // First row: options 0 and 1
                    val firstRowBase = baseModifier.fillMaxWidth(1.0f)
                    val rowAlignment = Alignment.Top
                    val firstRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), rowAlignment, composer, 6)
                    val firstRowKeyHash = composer.P
                    val firstRowLocals = composer.m()
                    val firstRowModifier = S.a_2.d(composer, firstRowBase)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, firstRowPolicy)
                    G.d_2.Q(composer, setLocals, firstRowLocals)
                    if (composer.O_3 || composer.K() != firstRowKeyHash) {
                        B.a_2.l(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, firstRowModifier)

                    // Each card repeats this trio. selected is true only when settings.themeStyle
                    // equals that entry, so exactly one card is marked when themeStyle is among
                    // the first four values, and none otherwise.
                    val firstStyle = entries[0]
                    val firstDarkMode = settings.isDarkMode
                    val firstSelected = settings.themeStyle == entries[0]
                    // This U call and the p(false) after the handler lookup surround the cached
                    // click handler. Each card passes its own number here, and a copied card block
                    // needs a new one.
                    composer.U(-1003934510)
                    // Using or instead of || makes both composer.f(callback) and
                    // composer.h(entries) run on every pass, even when the first already returns
                    // true.
                    val firstInvalid = composer.f(callback) or composer.h(entries)
                    var firstClick = composer.K()
                    val emptySlot = G.l_2.a
                    // A new ThemeStyleSelectLambda is built and passed to composer.d0 only when a
                    // check reported true or K() returned the emptySlot marker; otherwise the
                    // stored instance is cast and reused. The index given to it must equal the
                    // entries index used for this card's style.
                    if (firstInvalid || firstClick === emptySlot) {
                        firstClick = IndexedItemAction(callback, entries, 0)
                        composer.d0(firstClick)
                    }
                    val onFirstClick = firstClick as () -> Unit
                    composer.p(false)
                    // Both cards of a row receive the same weight(1.0f) value.
                    ThemedBackground(firstStyle, firstDarkMode, firstSelected, onFirstClick, weight(1.0f), composer, 0)

                    val secondStyle = entries[1]
                    val secondDarkMode = settings.isDarkMode
                    val secondSelected = settings.themeStyle == entries[1]
                    composer.U(-1003922414)
                    val secondInvalid = composer.f(callback) or composer.h(entries)
                    var secondClick = composer.K()
                    if (secondInvalid || secondClick === emptySlot) {
                        secondClick = IndexedItemAction(callback, entries, 1)
                        composer.d0(secondClick)
                    }
                    val onSecondClick = secondClick as () -> Unit
                    composer.p(false)
                    ThemedBackground(secondStyle, secondDarkMode, secondSelected, onSecondClick, weight(1.0f), composer, 0)
                    // This p(true) pairs with the first row's X(), so the second row opens as a
                    // sibling inside the options column rather than inside the first row.
                    composer.p(true)

                    // Second row: options 2 and 3
                    val secondRowBase = baseModifier.fillMaxWidth(1.0f)
                    val secondRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), rowAlignment, composer, 6)
                    val secondRowKeyHash = composer.P
                    val secondRowLocals = composer.m()
                    val secondRowModifier = S.a_2.d(composer, secondRowBase)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, secondRowPolicy)
                    G.d_2.Q(composer, setLocals, secondRowLocals)
                    if (composer.O_3 || composer.K() != secondRowKeyHash) {
                        B.a_2.l(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, secondRowModifier)

                    val thirdStyle = entries[2]
                    val thirdDarkMode = settings.isDarkMode
                    val thirdSelected = settings.themeStyle == entries[2]
                    composer.U(-1003903694)
                    val thirdInvalid = composer.f(callback) or composer.h(entries)
                    var thirdClick = composer.K()
                    if (thirdInvalid || thirdClick === emptySlot) {
                        thirdClick = IndexedItemAction(callback, entries, 2)
                        composer.d0(thirdClick)
                    }
                    val onThirdClick = thirdClick as () -> Unit
                    composer.p(false)
                    ThemedBackground(thirdStyle, thirdDarkMode, thirdSelected, onThirdClick, weight(1.0f), composer, 0)

                    val fourthStyle = entries[3]
                    val fourthDarkMode = settings.isDarkMode
                    val fourthSelected = settings.themeStyle == entries[3]
                    composer.U(-1003891598)
                    val fourthInvalid = composer.f(callback) or composer.h(entries)
                    var fourthClick = composer.K()
                    if (fourthInvalid || fourthClick === emptySlot) {
                        fourthClick = IndexedItemAction(callback, entries, 3)
                        composer.d0(fourthClick)
                    }
                    val onFourthClick = fourthClick as () -> Unit
                    composer.p(false)
                    ThemedBackground(fourthStyle, fourthDarkMode, fourthSelected, onFourthClick, weight(1.0f), composer, 0)
                    // These three p(true) calls pair, in order, with the X() calls of the second
                    // row, the options column and the outer column.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                }
            }

            2 -> {
                // Variant 2 is what the else branch hands to GlassSurface, and its p1 is cast
                // to BoxScope rather than LazyItemScope. A call with any other type fails here.
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Children are inset through a_2.h with 16f and spaced by 14f.
                    val paddedModifier = baseModifier.padding(16.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(14.dp), Alignment.Start, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = S.a_2.d(composer, paddedModifier)
                    val nodeFactory = r0.j_2.b
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, r0.j_2.f, columnPolicy)
                    G.d_2.Q(composer, r0.j_2.e, columnLocals)
                    val setKeyHash = r0.j_2.g
                    if (composer.O_3 || composer.K() != columnKeyHash) {
                        B.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, r0.j_2.d, columnModifier)
                    // The subtitle is a fixed model string and does not depend on settings.
                    TitleWithSubtitle("Klima Güvenliği", "MSZ-AP25VG", null, composer, 54)
                    // The row shows settings.compressorGuardEnabled and receives
                    // onCompressorGuardToggle directly, the same object the other branches read as
                    // callback.
                    InfoRow(
                        Icons.Rounded.Shield,
                        "Kompresör Koruması",
                        "Soğutma ↔ Isıtma doğrudan geçişlerinde 4 yollu vana ve ön bekleme onayı sorar.",
                        settings.compressorGuardEnabled,
                        onCompressorGuardToggle,
                        composer,
                        432,
                    )
                    composer.p(true)
                }
            }

            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // A new SettingsSectionLambda with variant 2 is built on every pass and
                    // wrapped by O.g_2.b under a fixed key. The card's content is therefore
                    // exactly the variant 2 branch, using the same settings and callback.
                    GlassSurface(
                        baseModifier.fillMaxWidth(1.0f),
                        28f,
                        0.0f,
                        false,
                        null,
                        false,
                        false,
                        O.g_2.b(-1235223675, SettingsSectionLambda(settings, callback, 2), composer),
                        composer,
                        12582966,
                        124,
                    )
                }
            }
        }

        // Unit is returned whether the body was emitted or skipped.
        return Unit
    }
}
