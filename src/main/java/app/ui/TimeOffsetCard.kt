/*
 * Composes a card that shows a minute-of-day value as a clock time, with a titled header above it
 * and two adjustment buttons below. The body emits nested layout nodes by hand: an outer column
 * holds a header row, the large time text and a button row, and the header row holds a title row
 * plus the GoldenSwitch. Each node is opened with startReusableNode and closed with
 * composer.endNode(), so nodes must be ended in reverse order of opening. The two button callbacks
 * are remembered in the composition and rebuilt only when adjustAction or adjustListener change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fan.GoldenSwitch
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import material.Icon
import material.Text
import node.ComposeLayoutKeys

/**
 * minutesOfDay may be any Int because it is wrapped into one day before display; onAdjust goes
 * only to the GoldenSwitch, while adjustAction and adjustListener feed both button callbacks.
 */
class TimeOffsetCard(
    val dark: Boolean,
    val palette: LuxuryThemeColors,
    val minutesOfDay: Int,
    val onAdjust: (Any?) -> Any?,
    val label: String,
    val adjustAction: HapticFeedbackHelper,
    val adjustListener: (Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The whole body is skipped only when the changed flags report nothing relevant and the
        // composer is currently skipping; otherwise every node below is emitted or updated again.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val pilText = if (dark) palette.textPrimary else palette.focalInk
            // The button text colour follows the same dark switch as the main text, using
            // buttonTint on dark and textSecondary on light.
            val pilUnit = if (dark) palette.focalInk else palette.textSecondary
            val modifier = Modifier
            val cardModifier = modifier.fillMaxWidth(1.0f).padding(14.dp)
            // Outer column
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
            val composeContext = composer.compoundKeyHash
            val composeLocals = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(cardModifier)
            // Each node in this file goes through the same sequence: open a reusable node, create
            // it on first insertion or reuse the existing one, then set the measure policy, local
            // map, key hash and modifier; the key hash is written only on insertion or when the
            // remembered hash differs.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeLayoutKeys.Constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(columnPolicy, ComposeLayoutKeys.SetMeasurePolicy)
            Updater<Any?>(composer).set(composeLocals, ComposeLayoutKeys.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != composeContext) {
                composer.updateRememberedValue(composeContext)
                composer.apply(composeContext, ComposeLayoutKeys.SetCompositeKeyHash)
            }
            Updater<Any?>(composer).set(materializedColumn, ComposeLayoutKeys.SetModifier)

            // Header row: title on the left, switch on the right
            val modifier3 = modifier.fillMaxWidth(1.0f)
            val centerVertically = Alignment.CenterVertically
            // SpaceBetween puts the title row at the start and the GoldenSwitch at the far end of the
            // full-width header row.
            val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val startPadding2 = composer.compoundKeyHash
            val composeLocals2 = composer.currentCompositionLocalMap
            val materializedHeader = composer.materialize(modifier3)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeLayoutKeys.Constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(headerPolicy, ComposeLayoutKeys.SetMeasurePolicy)
            Updater<Any?>(composer).set(composeLocals2, ComposeLayoutKeys.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != startPadding2) {
                composer.updateRememberedValue(startPadding2)
                composer.apply(startPadding2, ComposeLayoutKeys.SetCompositeKeyHash)
            }
            Updater<Any?>(composer).set(materializedHeader, ComposeLayoutKeys.SetModifier)

            // Icon and title
            val titlePolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically, composer, 54)
            val composeContext3 = composer.compoundKeyHash
            val composeLocals3 = composer.currentCompositionLocalMap
            val materializedTitle = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeLayoutKeys.Constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(titlePolicy, ComposeLayoutKeys.SetMeasurePolicy)
            Updater<Any?>(composer).set(composeLocals3, ComposeLayoutKeys.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != composeContext3) {
                composer.updateRememberedValue(composeContext3)
                composer.apply(composeContext3, ComposeLayoutKeys.SetCompositeKeyHash)
            }
            Updater<Any?>(composer).set(materializedTitle, ComposeLayoutKeys.SetModifier)
            val icon = Icons.Rounded.Schedule
            val iconTint = if (dark) palette.focalInk else palette.textSecondary
            // The icon has no content description, and its tint is iconTint on dark and
            // textSecondary on light.
            Icon(icon, null, modifier.size(16.dp), iconTint, composer, 432)
            Text(
                label, null, pilText, 13.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            // Closing the title row here makes the GoldenSwitch below the header row's second child
            // instead of a third item beside the label.
            composer.endNode()
            GoldenSwitch(dark, onAdjust, palette.accentGlow, null, composer, 0)
            // Closes the header row, so the time text that follows is a direct child of the outer
            // column.
            composer.endNode()

            // Minutes wrapped into a single day, shown as HH:mm
            val wrappedMinutes = (minutesOfDay % 1440 + 1440) % 1440
            // 1410 splits into 1410 / 60 = 23 hours and 1410 % 60 = 30 minutes, and %02d pads each
            // part to two digits.
            val formatArgs = arrayOf<Any?>(wrappedMinutes / 60, wrappedMinutes % 60)
            Text(
                String.format("%02d:%02d", *formatArgs), null, pilText, 30.sp, null,
                FontWeight.Light, null, 0.5.sp, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 12782592, 0, 130898
            )

            // Adjustment buttons row
            val modifier5 = modifier.fillMaxWidth(1.0f)
            val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
            val composedCompoStartPadding = composer.compoundKeyHash
            val composedCompoLocals = composer.currentCompositionLocalMap
            val composedCompoMaterialize = composer.materialize(modifier5)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeLayoutKeys.Constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(buttonsPolicy, ComposeLayoutKeys.SetMeasurePolicy)
            Updater<Any?>(composer).set(composedCompoLocals, ComposeLayoutKeys.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != composedCompoStartPadding) {
                composer.updateRememberedValue(composedCompoStartPadding)
                composer.apply(composedCompoStartPadding, ComposeLayoutKeys.SetCompositeKeyHash)
            }
            Updater<Any?>(composer).set(composedCompoMaterialize, ComposeLayoutKeys.SetModifier)
            // Each remembered callback has its own replace group, so the minus and plus slots are
            // looked up separately.
            composer.startReplaceGroup(474089272)
            // The callback is rebuilt when adjustAction is a different instance, when
            // adjustListener compares as changed, or when nothing has been remembered yet;
            // otherwise the same object is passed down again.
            val minusChanged = composer.changedInstance(adjustAction) or composer.changed(adjustListener)
            var buttonState = composer.rememberedValue()
            val empty = Composer.Empty
            if (minusChanged || buttonState === empty) {
                // The minus callback is built with 0 and the plus callback with 1, and both share
                // the same action and listener.
                buttonState = TimerStepAction(adjustAction, adjustListener, 0)
                composer.updateRememberedValue(buttonState)
            }
            composer.endReplaceGroup()
            // Both buttons take weight(1.0f), so they split the row width equally whatever
            // their label length.
            TopText("-30 dk", dark, pilUnit, buttonState as () -> Unit, weight(1.0f), composer, 6)
            composer.startReplaceGroup(474093304)
            val plusChanged = composer.changedInstance(adjustAction) or composer.changed(adjustListener)
            var actionRowState = composer.rememberedValue()
            if (plusChanged || actionRowState === empty) {
                actionRowState = TimerStepAction(adjustAction, adjustListener, 1)
                composer.updateRememberedValue(actionRowState)
            }
            composer.endReplaceGroup()
            TopText("+30 dk", dark, pilUnit, actionRowState as () -> Unit, weight(1.0f), composer, 6)
            // Closes the button row; the end after it closes the outer column that was opened
            // first.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
