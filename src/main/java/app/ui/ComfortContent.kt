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

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import animation.animateDpAsState
import animation.animateFloatAsState
import colors.animateColorAsState
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.FanSpeed
import app.fan.HapticFeedbackHelper
import app.fan.TitleWithSubtitle
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.enums.EnumEntries
import layout.Box
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import material.Icon
import material.Text
import node.ComposeLayoutKeys
import app.theme.LuxuryMotion
import app.fan.GraphicsLayerBlock
import app.theme.LuxuryThemeColors

// kind 0: quick comfort section; any other kind: bottom dock with the tab pills
class ComfortContent(
    val state: Any,
    val selected: Any,
    val settings: Any,
    val palette: Any,
    val onSelect: Any,
    val onChange: Function<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * For kind 0, every field except state and kind is cast to a click callback. For other kinds,
     * state is the Tab entries, selected the current Tab, settings AppSettings and palette the
     * theme colours; onSelect is the haptic helper and onChange the tab-change consumer.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any = when (kind) {
        0 -> {
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(11.dp), Alignment.Start, composer, 6)
                val composeTree1 = composer.compoundKeyHash
                val layoutLocals = composer.currentCompositionLocalMap
                val composeLayoutKeys = composer.materialize(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeLayoutKeys.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<Any?>(composer).set(columnPolicy, ComposeLayoutKeys.SetMeasurePolicy)
                Updater<Any?>(composer).set(layoutLocals, ComposeLayoutKeys.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != composeTree1) {
                    composer.updateRememberedValue(composeTree1)
                    composer.apply(composeTree1, ComposeLayoutKeys.SetCompositeKeyHash)
                }
                Updater<Any?>(composer).set(composeLayoutKeys, ComposeLayoutKeys.SetModifier)
                val acState = state as AcState
                // Like the i-Save flag passed to ComfortHeader, the subtitle also requires powerOn.
                TitleWithSubtitle(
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
                    selected as () -> Unit,
                    settings as () -> Unit,
                    palette as () -> Unit,
                    onSelect as () -> Unit,
                    onChange as () -> Unit,
                    composer,
                    0
                )
                composer.endNode()
            }
            Unit
        }
        else -> {
            val constraintsScope = receiver as BoxWithConstraintsScope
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
            if ((dirty and 0x13) == 0x12 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val floatValue = constraintsScope.maxWidth.value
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
                val animatedPosition = Modifier.offset(x = positionTransition.value.value.dp)
                val composeLiquidModifier = animatedPosition.width(contentWidth.dp)
                    .then(Modifier.fillMaxHeight())
                val cornerRadius = 28f
                val clippedPill = composeLiquidModifier.clip(RoundedCornerShape(cornerRadius.dp))
                val themeColors = palette as LuxuryThemeColors
                val composeShapes = RectangleShape
                // The pill is emitted before the row, so it sits beneath the tab columns. It
                // combines the animated offset, the slice width, the 28 corner clip and the
                // pill colour (the deep accent, under which the selected tab reads in either mode).
                Box(clippedPill.background(themeColors.accentDeep, composeShapes), composer, 0)

                // Row holding one column per tab
                val liquidModifier2 = Modifier.fillMaxSize()
                val alignment = Alignment.CenterVertically
                // Every tab column below takes weight 1, so the tab columns line up with the
                // slices the pill width was computed from.
                val layoutHelper = rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                val composeTree1 = composer.compoundKeyHash
                val layoutLocals = composer.currentCompositionLocalMap
                val composeLayoutKeys = composer.materialize(liquidModifier2)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeLayoutKeys.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<Any?>(composer).set(layoutHelper, ComposeLayoutKeys.SetMeasurePolicy)
                Updater<Any?>(composer).set(layoutLocals, ComposeLayoutKeys.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != composeTree1) {
                    composer.updateRememberedValue(composeTree1)
                    composer.apply(composeTree1, ComposeLayoutKeys.SetCompositeKeyHash)
                }
                Updater<Any?>(composer).set(composeLayoutKeys, ComposeLayoutKeys.SetModifier)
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
                    val labelModifier = weight(1.0f).then(Modifier.fillMaxHeight())
                        .clip(RoundedCornerShape(cornerRadius.dp))
                    composer.startReplaceGroup(1216640653)
                    var labelSemantics = composer.rememberedValue()
                    val semanticsCompo = Composer.Empty
                    // The interaction tracker is created the first time this slot is empty and is
                    // never rebuilt afterwards, because no input is compared.
                    if (labelSemantics === semanticsCompo) {
                        labelSemantics = MutableInteractionSource()
                        composer.updateRememberedValue(labelSemantics)
                    }
                    val interactions = labelSemantics as MutableInteractionSource
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1216644706)
                    val haptics = onSelect as HapticFeedbackHelper
                    val onTabChange = onChange as (Any?) -> Any?
                    // The click callback is rebuilt when the selection flag, the haptic helper
                    // instance, the change consumer or the tab differs from last time, or when
                    // nothing is remembered yet.
                    val clickableModifier = composer.changed(isSelected) or composer.changedInstance(haptics) or
                        composer.changed(onTabChange) or composer.changed(tab)
                    var clickableModifierState = composer.rememberedValue()
                    if (clickableModifier || clickableModifierState === semanticsCompo) {
                        clickableModifierState = SectionItemAction(isSelected, haptics, onTabChange, tab)
                        composer.updateRememberedValue(clickableModifierState)
                    }
                    composer.endReplaceGroup()
                    // The clipped, weighted modifier is combined with the tab's interaction
                    // tracker and its remembered click callback, so the whole column area responds
                    // to a tap.
                    val focusOverlay = labelModifier.clickable(interactions, null, onClick = clickableModifierState as () -> Unit)

                    // Tab column: icon above label
                    val pillLayoutState = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    val pillNode = composer.compoundKeyHash
                    val pillScope = composer.currentCompositionLocalMap
                    val pillLayoutCompo = composer.materialize(focusOverlay)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeLayoutKeys.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any?>(composer).set(pillLayoutState, ComposeLayoutKeys.SetMeasurePolicy)
                    Updater<Any?>(composer).set(pillScope, ComposeLayoutKeys.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != pillNode) {
                        composer.updateRememberedValue(pillNode)
                        composer.apply(pillNode, ComposeLayoutKeys.SetCompositeKeyHash)
                    }
                    Updater<Any?>(composer).set(pillLayoutCompo, ComposeLayoutKeys.SetModifier)
                    val iconTint = animatedColor.value
                    val iconFrame = Modifier.size(19.dp)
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
                    composer.endReplaceGroup()
                    val animatedPainter = iconFrame.graphicsLayer(iconFrameModifier as GraphicsLayerScope.() -> Unit)
                    val tabLabel = tab.label
                    // tab.label is used both as the icon's content description and as the text
                    // shown under it.
                    Icon(tab.icon, tabLabel, animatedPainter, iconTint, composer, 0)
                    // The label uses the same animated tint as the icon, with Emphasis weight for
                    // the selected tab and Regular for the others.
                    Text(
                        tabLabel, null, animatedColor.value, 9.5.sp, null,
                        if (isSelected) FontWeight.SemiBold else FontWeight.Normal, null, 0L, null, null, 0L, 0,
                        false, 1, 0, null, null, composer, 3072, 3072, 122834
                    )
                    // Closes this tab's column. After the loop, the replace group and then the row
                    // are ended.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            Unit
        }
    }
}
