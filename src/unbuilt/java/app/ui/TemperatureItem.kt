/*
 * Composes the temperature section: a column spaced at 11 that holds a section header and a
 * TemperatureControl. The header has a fixed heading and uses the caller's title as its subtitle.
 * The column node is opened and configured first, then closed with composer.end(true) after both
 * children. The control's enabled flag is read from the enabled state each time this body
 * composes.
 */
package app.ui

import controls.SectionHeader
import functions.ClickCallback
import functions.ComposeConsumer1
import functions.ContentSlot
import layout.SpacedArrangement
import layout.columnMeasurePolicy
import node.ComposeLayoutKeys
import runtime.ComposeRuntimeUtils
import runtime.Composer
import runtime.ListState
import app.climate.state.ClimateUiState
import support.ComposeRecompose
import ui.Alignment
import ui.ModifierEmpty
import ui.materializeAndMeasureComposeUi
import widgets.TemperatureControl

class TemperatureItem(
    val title: String,
    val temperatureModel: ClimateUiState,
    val value: Long,
    val onDecrease: ClickCallback,
    val onIncrease: ComposeConsumer1,
    val onCommit: ComposeConsumer1,
    val enabled: ListState
) : ContentSlot {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The body is skipped only when the changed flags report nothing relevant and the composer
        // can skip.
        if ((changed and 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val empty = ModifierEmpty.Instance
            val composeAlignment = columnMeasurePolicy(SpacedArrangement(11f), Alignment.Start, composer, 6)
            val composeKey = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val composeModifier = materializeAndMeasureComposeUi(composer, empty)
            val apply = ComposeLayoutKeys.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(apply)
            } else {
                composer.useNode()
            }
            ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetMeasurePolicy, composeAlignment)
            ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetLocalMap, localMap)
            val update = ComposeLayoutKeys.SetCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered hash differs
            // from the current one.
            if (composer.inserting || composer.rememberedValue() != composeKey) {
                ComposeRecompose.setKeyHash(composeKey, composer, composeKey, update)
            }
            ComposeRuntimeUtils.set(composer, ComposeLayoutKeys.SetModifier, composeModifier)
            SectionHeader("Sıcaklık", title, null, composer, 6)
            // The cast expects enabled to hold a Boolean; any other value throws before the
            // control is emitted.
            val isEnabled = enabled.value as Boolean
            // The model, value and three callbacks pass through unchanged, so TemperatureControl
            // alone decides how decrease, increase and commit are applied.
            TemperatureControl(temperatureModel, value, isEnabled, onDecrease, onIncrease, onCommit, composer, 0)
            composer.end(true)
        }
        return Unit
    }
}
