/*
 * Supplies one of two composable bodies, chosen by kind. Kind 0 builds a column with a section
 * header and the comfort toggle header; any other kind builds the dock, an animated pill drawn
 * behind a row of tab columns. The constructor fields are untyped and each branch casts them
 * differently, so callers must pass types that match the kind or the casts throw
 * ClassCastException. In the dock, the selected tab's ordinal and the available width decide where
 * the pill glides. Each tab's colour, scale and click callback depend on whether it is the
 * selected one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import animation.animateDpAsState
import animation.animateFloatAsState
import colors.animateColorAsState
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.FanSpeed
import app.fan.HapticFeedbackHelper
import controls.SectionHeader
import dimension.DpValue
import functions.ClickCallback
import functions.ComposeConsumer1
import functions.ContentSlot
import graphics.ColorValue
import graphics.Shapes
import interaction.InteractionTracker
import kotlin.enums.EnumEntries
import layout.BoxConstraintsScope
import layout.EmptyBox
import ui.layout.RowLayout
import layout.SpacedArrangement
import layout.columnMeasurePolicy
import layout.layoutWeight
import layout.rowMeasurePolicy
import material.IconImage
import material.TextLabel
import node.ComposeLayoutKeys
import runtime.ComposeNull
import runtime.ComposeRuntimeUtils
import runtime.Composer
import shapes.roundedShape
import support.ComposeRecompose
import text.FontWeight
import app.theme.LuxuryMotion
import app.fan.GraphicsLayerBlock
import runtime.*
import layout.maxWidth
import app.theme.LuxuryThemeColors
import ui.Alignment
import ui.ModifierEmpty
import ui.materializeAndMeasureComposeUi
import units.MathUtils
import widgets.ComfortHeader
import widgets.clip

// kind 0: quick comfort section; any other kind: bottom dock with the tab pills
class ComfortContent(
    val state: Any,
    val selected: Any,
    val settings: Any,
    val palette: Any,
    val onSelect: Any,
    val onChange: Function<*>,
    val kind: Int,
) : ContentSlot {
    /**
     * For kind 0, every field except state and kind is cast to a click callback. For other kinds,
     * state is the Tab entries, selected the current Tab, settings AppSettings and palette the
     * theme colours; onSelect is the haptic helper and onChange the tab-change consumer.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any = when (kind) {
        0 -> {
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val columnPolicy = columnMeasurePolicy(SpacedArrangement(11f), Alignment.Start, composer, 6)
                val composeTree1 = composer.compoundKeyHash
                val layoutLocals = composer.currentLocalMap()
                val composeLayoutKeys = materializeAndMeasureComposeUi(composer, ModifierEmpty.Instance)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeLayoutKeys.Constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetMeasurePolicy, columnPolicy)
                ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetLocalMap, layoutLocals)
                if (composer.inserting || composer.rememberedValue() != composeTree1) {
                    ComposeRecompose.setKeyHash(composeTree1, composer, composeTree1, ComposeLayoutKeys.SetCompositeKeyHash)
                }
                ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetModifier, composeLayoutKeys)
                val acState = state as AcState
                // Like the i-Save flag passed to ComfortHeader, the subtitle also requires powerOn.
                SectionHeader(
                    "H\u0131zl\u0131 Konfor",
                    if (acState.powerOn && acState.iSaveActive) "i-Save Aktif" else "i-Save: bas\u0131l\u0131 tut = kaydet",
                    null,
                    composer,
                    6
                )
                // Econo, i-Save and silent count as active only while powerOn is set;
                // quietSleepActive is taken from AcState as it is.
                val econoActive = acState.powerOn && acState.econoCool
                val quietSleepActive = acState.isQuietSleepActive()
                val iSaveActive = acState.powerOn && acState.iSaveActive
                val silentActive = acState.powerOn && acState.fanSpeed == FanSpeed.SILENT
                // The five callbacks are passed in constructor order, so reordering the
                // constructor arguments changes which callback reaches which toggle.
                ComfortHeader(
                    econoActive,
                    quietSleepActive,
                    iSaveActive,
                    silentActive,
                    selected as ClickCallback,
                    settings as ClickCallback,
                    palette as ClickCallback,
                    onSelect as ClickCallback,
                    onChange as ClickCallback,
                    composer,
                    0
                )
                composer.end(true)
            }
            Unit
        }
        else -> {
            val constraintsScope = receiver as BoxConstraintsScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            // When the caller's flags carry nothing about the receiver scope, the scope is
            // compared here and the result is folded into dirty, so a changed scope prevents
            // skipping.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changed(constraintsScope)) 4 else 2)
            } else {
                changed
            }
            if ((dirty and 0x13) == 0x12 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val floatValue = constraintsScope.maxWidth()
                @Suppress("UNCHECKED_CAST")
                val tabs = state as EnumEntries<Tab>
                // Each tab gets an equal slice of the width. With a maxWidth of 360 and 4 tabs,
                // each slice is 90, and selecting the tab with ordinal 2 moves the pill to 180.
                val contentWidth = floatValue / tabs.size
                val selectedTab = selected as Tab
                val position = selectedTab.ordinal * contentWidth
                val appSettings = settings as AppSettings
                val glideSpec = LuxuryMotion.glideSpec(appSettings.animationsEnabled)
                // The pill offset animates with a glide spec that depends on animationsEnabled, so
                // toggling that setting changes how the pill moves to a new tab.
                val positionTransition = animateDpAsState(position, glideSpec, "dockPillGlide", composer, 384, 8)
                val animatedPosition = androidx.compose.foundation.layout.a_2.f((positionTransition.value as DpValue).value)
                val composeLiquidModifier = androidx.compose.foundation.layout.c_2.j(animatedPosition, contentWidth)
                    .then(androidx.compose.foundation.layout.c_2.b)
                val cornerRadius = 28f
                val clippedPill = clip(composeLiquidModifier, roundedShape(cornerRadius))
                val themeColors = palette as LuxuryThemeColors
                val composeShapes = Shapes.Rectangle
                // The pill is emitted before the row, so it sits beneath the tab columns. It
                // combines the animated offset, the slice width, the 28 corner clip and the
                // pill colour (the deep accent, under which the selected tab reads in either mode).
                EmptyBox(androidx.compose.foundation.a_2.b(clippedPill, themeColors.accentDeep, composeShapes), composer, 0)

                // Row holding one column per tab
                val liquidModifier2 = androidx.compose.foundation.layout.c_2.c
                val alignment = Alignment.CenterVertically
                // Every tab column below takes weight 1, so the tab columns line up with the
                // slices the pill width was computed from.
                val layoutHelper = rowMeasurePolicy(RowLayout.Start, alignment, composer, 48)
                val composeTree1 = composer.compoundKeyHash
                val layoutLocals = composer.currentLocalMap()
                val composeLayoutKeys = materializeAndMeasureComposeUi(composer, liquidModifier2)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeLayoutKeys.Constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetMeasurePolicy, layoutHelper)
                ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetLocalMap, layoutLocals)
                if (composer.inserting || composer.rememberedValue() != composeTree1) {
                    ComposeRecompose.setKeyHash(composeTree1, composer, composeTree1, ComposeLayoutKeys.SetCompositeKeyHash)
                }
                ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetModifier, composeLayoutKeys)
                // The loop runs inside one replace group. Each iteration emits its animations,
                // remembered objects and column node in the same order, so positional slots line
                // up across recompositions while the tab list stays the same.
                composer.startReplaceGroup(-1410900690)
                for (tab in tabs) {
                    val isSelected = tab == selectedTab
                    val paletteEntryColor = if (isSelected) themeColors.textPrimary else themeColors.textSecondary
                    // The tint animates toward textPrimary for the selected tab and textSecondary
                    // for the others; adding tab.name to the label keeps each tab's animation
                    // distinct.
                    val animatedColor = animateColorAsState(
                        paletteEntryColor,
                        LuxuryMotion.tintSpec(appSettings.animationsEnabled),
                        "dockTint_" + tab.name,
                        composer,
                        0,
                        8
                    )
                    // The selected tab targets 1.07 only while animations are enabled; otherwise
                    // every tab, selected or not, settles at 0.96.
                    val alphaState = animateFloatAsState(
                        if (isSelected && appSettings.animationsEnabled) 1.07f else 0.96f,
                        LuxuryMotion.scaleSpec(appSettings.animationsEnabled),
                        "dockScale_" + tab.name,
                        composer,
                        0
                    )
                    val labelModifier = clip(
                        layoutWeight(1.0f).then(androidx.compose.foundation.layout.c_2.b),
                        roundedShape(cornerRadius)
                    )
                    composer.startReplaceGroup(1216640653)
                    var labelSemantics = composer.rememberedValue()
                    val semanticsCompo = ComposeNull.Empty
                    // The interaction tracker is created the first time this slot is empty and is
                    // never rebuilt afterwards, because no input is compared.
                    if (labelSemantics === semanticsCompo) {
                        labelSemantics = InteractionTracker()
                        composer.updateRememberedValue(labelSemantics)
                    }
                    val interactions = labelSemantics as InteractionTracker
                    composer.end(false)
                    composer.startReplaceGroup(1216644706)
                    val haptics = onSelect as HapticFeedbackHelper
                    val onTabChange = onChange as ComposeConsumer1
                    // The click callback is rebuilt when the selection flag, the haptic helper
                    // instance, the change consumer or the tab differs from last time, or when
                    // nothing is remembered yet.
                    val clickableModifier = composer.changedFlag(isSelected) or composer.changedInstance(haptics) or
                        composer.changed(onTabChange) or composer.changed(tab)
                    var clickableModifierState = composer.rememberedValue()
                    if (clickableModifier || clickableModifierState === semanticsCompo) {
                        clickableModifierState = SectionItemAction(isSelected, haptics, onTabChange, tab)
                        composer.updateRememberedValue(clickableModifierState)
                    }
                    composer.end(false)
                    // The clipped, weighted modifier is combined with the tab's interaction
                    // tracker and its remembered click callback, so the whole column area responds
                    // to a tap.
                    val focusOverlay = androidx.compose.foundation.a_2.e(
                        labelModifier,
                        interactions,
                        null,
                        false,
                        clickableModifierState as ClickCallback,
                        28
                    )

                    // Tab column: icon above label
                    val pillLayoutState = columnMeasurePolicy(RowLayout.Center, Alignment.CenterHorizontally, composer, 54)
                    val pillNode = composer.compoundKeyHash
                    val pillScope = composer.currentLocalMap()
                    val pillLayoutCompo = materializeAndMeasureComposeUi(composer, focusOverlay)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeLayoutKeys.Constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetMeasurePolicy, pillLayoutState)
                    ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetLocalMap, pillScope)
                    if (composer.inserting || composer.rememberedValue() != pillNode) {
                        ComposeRecompose.setKeyHash(pillNode, composer, pillNode, ComposeLayoutKeys.SetCompositeKeyHash)
                    }
                    ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetModifier, pillLayoutCompo)
                    val iconTint = (animatedColor.value as ColorValue).value
                    val iconFrame = androidx.compose.foundation.layout.c_2.g(ModifierEmpty.Instance, 19f)
                    composer.startReplaceGroup(-1892992842)
                    // The consumer built from the scale state is rebuilt only when that state
                    // object changes, not on every new animated value. It is then combined with
                    // the 19-size icon frame.
                    val scaleChanged = composer.changed(alphaState)
                    var iconFrameModifier = composer.rememberedValue()
                    if (scaleChanged || iconFrameModifier === semanticsCompo) {
                        iconFrameModifier = GraphicsLayerBlock(alphaState, 7)
                        composer.updateRememberedValue(iconFrameModifier)
                    }
                    composer.end(false)
                    val animatedPainter = androidx.compose.ui.graphics.a_2.a(iconFrame, iconFrameModifier as ComposeConsumer1)
                    val tabLabel = tab.label
                    // tab.label is used both as the icon's content description and as the text
                    // shown under it.
                    IconImage(tab.icon, tabLabel, animatedPainter, iconTint, composer, 0)
                    // The label uses the same animated tint as the icon, with Emphasis weight for
                    // the selected tab and Regular for the others.
                    TextLabel(
                        tabLabel, null, (animatedColor.value as ColorValue).value, MathUtils.spDecimal(9.5), null,
                        if (isSelected) FontWeight.Emphasis else FontWeight.Regular, null, 0L, null, null, 0L, 0,
                        false, 1, 0, null, null, composer, 3072, 3072, 122834
                    )
                    // Closes this tab's column. After the loop, the replace group and then the row
                    // are ended.
                    composer.end(true)
                }
                composer.end(false)
                composer.end(true)
            }
            Unit
        }
    }
}
