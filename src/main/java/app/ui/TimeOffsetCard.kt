/*
 * Composes a card that shows a minute-of-day value as a clock time, with a titled header above it
 * and two adjustment buttons below. The body emits nested layout nodes by hand: an outer column
 * holds a header row, the large time text and a button row, and the header row holds a title row
 * plus the Clock control. Each node is opened with startReusableNode and closed with
 * composer.end(true), so nodes must be ended in reverse order of opening. The two button callbacks
 * are remembered in the composition and rebuilt only when adjustAction or adjustListener change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import runtime.*

import G.*
import u1.a
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.*

import controls.Clock
import app.fan.HapticFeedbackHelper
import functions.ClickCallback
import functions.ComposeConsumer1
import functions.ContentSlot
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
import support.ComposeRecompose
import text.FontWeight
import app.theme.LuxuryThemeColors
import ui.Alignment
import ui.ModifierEmpty
import ui.materializeAndMeasureComposeUi
import units.MathUtils

/**
 * minutesOfDay may be any Int because it is wrapped into one day before display; onAdjust goes
 * only to the Clock control, while adjustAction and adjustListener feed both button callbacks.
 */
class TimeOffsetCard(
    val dark: Boolean,
    val palette: LuxuryThemeColors,
    val minutesOfDay: Int,
    val onAdjust: ComposeConsumer1,
    val label: String,
    val adjustAction: HapticFeedbackHelper,
    val adjustListener: ComposeConsumer1
) : ContentSlot {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The whole body is skipped only when the changed flags report nothing relevant and the
        // composer is currently skipping; otherwise every node below is emitted or updated again.
        if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val pilText = if (dark) palette.textPrimary else palette.focalInk
            // The button text colour follows the same dark switch as the main text, using
            // buttonTint on dark and textSecondary on light.
            val pilUnit = if (dark) palette.focalInk else palette.textSecondary
            val modifier = ModifierEmpty.Instance
            val cardModifier = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                14f
            )
            // Outer column
            val columnPolicy = columnMeasurePolicy(SpacedArrangement(12f), Alignment.Start, composer, 6)
            val composeContext = composer.compoundKeyHash
            val composeLocals = composer.currentLocalMap()
            val materializedColumn = materializeAndMeasureComposeUi(composer, cardModifier)
            val applyFn = ComposeLayoutKeys.Constructor
            // Each node in this file goes through the same sequence: open a reusable node, create
            // it on first insertion or reuse the existing one, then set the measure policy, local
            // map, key hash and modifier; the key hash is written only on insertion or when the
            // remembered hash differs.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyFn)
            } else {
                composer.useNode()
            }
            val updateFn = ComposeLayoutKeys.SetMeasurePolicy
            ComposeRuntimeUtils.set(composer, updateFn, columnPolicy)
            val setComposeNode = ComposeLayoutKeys.SetLocalMap
            ComposeRuntimeUtils.set(composer, setComposeNode, composeLocals)
            val updateHelper = ComposeLayoutKeys.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != composeContext) {
                ComposeRecompose.setKeyHash(composeContext, composer, composeContext, updateHelper)
            }
            val rememberCachedValue = ComposeLayoutKeys.SetModifier
            ComposeRuntimeUtils.set(composer, rememberCachedValue, materializedColumn)

            // Header row: title on the left, switch on the right
            val modifier3 = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val centerVertically = Alignment.CenterVertically
            // SpaceBetween puts the title row at the start and the Clock at the far end of the
            // full-width header row.
            val headerPolicy = rowMeasurePolicy(RowLayout.SpaceBetween, centerVertically, composer, 54)
            val startPadding2 = composer.compoundKeyHash
            val composeLocals2 = composer.currentLocalMap()
            val materializedHeader = materializeAndMeasureComposeUi(composer, modifier3)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyFn)
            } else {
                composer.useNode()
            }
            ComposeRuntimeUtils.set(composer, updateFn, headerPolicy)
            ComposeRuntimeUtils.set(composer, setComposeNode, composeLocals2)
            if (composer.inserting || composer.rememberedValue() != startPadding2) {
                ComposeRecompose.setKeyHash(startPadding2, composer, startPadding2, updateHelper)
            }
            ComposeRuntimeUtils.set(composer, rememberCachedValue, materializedHeader)

            // Icon and title
            val titlePolicy = rowMeasurePolicy(SpacedArrangement(6f), centerVertically, composer, 54)
            val composeContext3 = composer.compoundKeyHash
            val composeLocals3 = composer.currentLocalMap()
            val materializedTitle = materializeAndMeasureComposeUi(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyFn)
            } else {
                composer.useNode()
            }
            ComposeRuntimeUtils.set(composer, updateFn, titlePolicy)
            ComposeRuntimeUtils.set(composer, setComposeNode, composeLocals3)
            if (composer.inserting || composer.rememberedValue() != composeContext3) {
                ComposeRecompose.setKeyHash(composeContext3, composer, composeContext3, updateHelper)
            }
            ComposeRuntimeUtils.set(composer, rememberCachedValue, materializedTitle)
            val icon = MathUtils.scheduleIcon()
            val iconTint = if (dark) palette.focalInk else palette.textSecondary
            // The icon has no content description, and its tint is iconTint on dark and
            // textSecondary on light.
            IconImage(icon, null, androidx.compose.foundation.layout.c_2.g(modifier, 16f), iconTint, composer, 432)
            TextLabel(
                label, null, pilText, MathUtils.sp(13), null, FontWeight.Emphasis, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            // Closing the title row here makes the Clock below the header row's second child
            // instead of a third item beside the label.
            composer.end(true)
            Clock(dark, onAdjust, palette.accentGlow, null, composer, 0)
            // Closes the header row, so the time text that follows is a direct child of the outer
            // column.
            composer.end(true)

            // Minutes wrapped into a single day, shown as HH:mm
            val wrappedMinutes = (minutesOfDay % 1440 + 1440) % 1440
            // 1410 splits into 1410 / 60 = 23 hours and 1410 % 60 = 30 minutes, and %02d pads each
            // part to two digits.
            val formatArgs = arrayOf<Any?>(wrappedMinutes / 60, wrappedMinutes % 60)
            TextLabel(
                String.format("%02d:%02d", *formatArgs), null, pilText, MathUtils.sp(30), null,
                FontWeight.Display, null, MathUtils.spDecimal(0.5), null, null, 0L, 0, false, 0, 0, null, null,
                composer, 12782592, 0, 130898
            )

            // Adjustment buttons row
            val modifier5 = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val buttonsPolicy = rowMeasurePolicy(SpacedArrangement(8f), Alignment.Top, composer, 6)
            val composedCompoStartPadding = composer.compoundKeyHash
            val composedCompoLocals = composer.currentLocalMap()
            val composedCompoMaterialize = materializeAndMeasureComposeUi(composer, modifier5)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyFn)
            } else {
                composer.useNode()
            }
            ComposeRuntimeUtils.set(composer, updateFn, buttonsPolicy)
            ComposeRuntimeUtils.set(composer, setComposeNode, composedCompoLocals)
            if (composer.inserting || composer.rememberedValue() != composedCompoStartPadding) {
                ComposeRecompose.setKeyHash(composedCompoStartPadding, composer, composedCompoStartPadding, updateHelper)
            }
            ComposeRuntimeUtils.set(composer, rememberCachedValue, composedCompoMaterialize)
            // Each remembered callback has its own replace group, so the minus and plus slots are
            // looked up separately.
            composer.startReplaceGroup(474089272)
            // The callback is rebuilt when adjustAction is a different instance, when
            // adjustListener compares as changed, or when nothing has been remembered yet;
            // otherwise the same object is passed down again.
            val minusChanged = composer.changedInstance(adjustAction) or composer.changed(adjustListener)
            var buttonState = composer.rememberedValue()
            val empty = ComposeNull.Empty
            if (minusChanged || buttonState === empty) {
                // The minus callback is built with 0 and the plus callback with 1, and both share
                // the same action and listener.
                buttonState = TemperatureStepAction(adjustAction, adjustListener, 0)
                composer.updateRememberedValue(buttonState)
            }
            composer.end(false)
            // Both buttons take layoutWeight(1.0f), so they split the row width equally whatever
            // their label length.
            TopText("-30 dk", dark, pilUnit, buttonState as ClickCallback, layoutWeight(1.0f), composer, 6)
            composer.startReplaceGroup(474093304)
            val plusChanged = composer.changedInstance(adjustAction) or composer.changed(adjustListener)
            var actionRowState = composer.rememberedValue()
            if (plusChanged || actionRowState === empty) {
                actionRowState = TemperatureStepAction(adjustAction, adjustListener, 1)
                composer.updateRememberedValue(actionRowState)
            }
            composer.end(false)
            TopText("+30 dk", dark, pilUnit, actionRowState as ClickCallback, layoutWeight(1.0f), composer, 6)
            // Closes the button row; the end after it closes the outer column that was opened
            // first.
            composer.end(true)
            composer.end(true)
        }
        return Unit
    }
}
