/*
 * Draws the climate control surface in one of two layouts, chosen by targetState. When targetState
 * is true, it hands the AC state, telemetry, transportState.transportMode and both callbacks to ThermostatDial. When
 * it is false, it builds a column containing a header, a pair of step buttons, the control fed by
 * onDialChange, and a footer with the minimum, the mode and the maximum. The left part of the
 * header depends on acState: "Kapalı" when power is off, fan speed text in FAN mode, and otherwise
 * the target temperature with a °C suffix. Every nested block repeats the same sequence of measure
 * policy, local map, key hash and modifier setters, and each opening must be matched by a closing
 * p call in reverse order.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import app.fan.DigitDisplay
import app.fan.RulerSlider
import app.fan.StepChangeAction
import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import G.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.*

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.TelemetryState

/**
 * The palette supplies the text colors: palette.textPrimary for main values, palette.textSecondary for secondary text
 * and palette.textMuted for the footer range labels.
 */
@Suppress("LongParameterList", "LongMethod")
class ClimateControlContent(
    val acState: AcState,
    val telemetry: TelemetryState,
    val transportState: ClimateUiState,
    val accentColor: Long,
    val onDialChange: (Int) -> Unit,
    val onStepChange: (Int) -> Unit,
    val tempColor: Long,
    val buttonsEnabled: Boolean,
    val palette: LuxuryThemeColors
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    /**
     * The layout choice depends only on targetState. Neither scope nor changed is read, so there
     * is no skip check and a branch always renders.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
        composer: Composer,
        changed: Int
    ): Unit {
        if (targetState) {
            // Each branch opens with its own U key and ends with p(false), so the calls before and
            // after stay balanced whichever branch runs.
            composer.U(-93380198)
            ThermostatDial(acState, telemetry, transportState.transportMode, accentColor, onDialChange, onStepChange, null, composer, 0)
            composer.p(false)
        } else {
            composer.U(-92842069)
            // Column children are spaced by 14. modifierCompanion, startAlignment and nodeFactory,
            // set here, are reused by every nested block below.
            val columnArrangement = Arrangement.spacedBy(14.dp)
            val modifierCompanion = Modifier
            val startAlignment = Alignment.Start
            val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 6)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.m()
            val columnMaterialized = S.a_2.d(composer, modifierCompanion)
            val nodeFactory = r0.j_2.b
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            // The four setters are held in locals because the header, status, button and footer
            // blocks all apply the same set in the same order.
            val setMeasurePolicy = r0.j_2.f
            G.d_2.Q(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = r0.j_2.e
            G.d_2.Q(composer, setLocalMap, columnLocalMap)
            val setKeyHash = r0.j_2.g
            if (composer.O_3 || composer.K() != columnKeyHash) {
                B.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = r0.j_2.d
            G.d_2.Q(composer, setModifier, columnMaterialized)
            val headerModifier = modifierCompanion.fillMaxWidth(1.0f).padding(4.dp, 0.dp)
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            val headerPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val headerKeyHash = composer.P
            val headerLocalMap = composer.m()
            val headerMaterialized = S.a_2.d(composer, headerModifier)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, headerPolicy)
            G.d_2.Q(composer, setLocalMap, headerLocalMap)
            if (composer.O_3 || composer.K() != headerKeyHash) {
                B.a_2.l(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, headerMaterialized)
            // Power is checked before mode, so a unit that is powered off but in FAN mode still
            // shows the off label.
            val powerOn = acState.powerOn
            val topAlignment = Alignment.Top
            if (!powerOn) {
                composer.U(-2074031329)
                // Only this label goes through x0Text. It uses palette.textSecondary, size 36 and weight
                // FontWeight.Normal.
                x0Text("Kapalı", palette.textSecondary, 36.sp, FontWeight.Normal, composer, 199686, 131026)
                composer.p(false)
            } else if (acState.mode == AcMode.FAN) {
                composer.U(-2073647053)
                val fanPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composer, 0)
                val fanKeyHash = composer.P
                val fanLocalMap = composer.m()
                val fanMaterialized = S.a_2.d(composer, modifierCompanion)
                composer.X()
                if (composer.O_3) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                G.d_2.Q(composer, setMeasurePolicy, fanPolicy)
                G.d_2.Q(composer, setLocalMap, fanLocalMap)
                if (composer.O_3 || composer.K() != fanKeyHash) {
                    B.a_2.l(fanKeyHash, composer, fanKeyHash, setKeyHash)
                }
                G.d_2.Q(composer, setModifier, fanMaterialized)
                // The fan speed name uses palette.textPrimary at size 32, above a size 11 caption in
                // palette.textSecondary. Both sit in a nested column arranged with Arrangement.Top.
                val fanSpeedName = acState.fanSpeed.displayName
                Text(fanSpeedName, null, palette.textPrimary, 32.sp, null, FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                Text("Yalnızca Hava Sirkülasyonu", null, palette.textSecondary, 11.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                // p(true) pairs with this fan column's composer.X(), and p(false) pairs with this
                // branch's U call.
                composer.p(true)
                composer.p(false)
            } else {
                composer.U(-2072903549)
                // The number and the °C text share a row aligned with topAlignment. The number
                // uses palette.textPrimary at size 54, while °C is offset by 3 and 10 through a_2.l and
                // colored with tempColor.
                val tempPolicy = rowMeasurePolicy(Arrangement.Start, topAlignment, composer, 48)
                val tempKeyHash = composer.P
                val tempLocalMap = composer.m()
                val tempMaterialized = S.a_2.d(composer, modifierCompanion)
                composer.X()
                if (composer.O_3) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                G.d_2.Q(composer, setMeasurePolicy, tempPolicy)
                G.d_2.Q(composer, setLocalMap, tempLocalMap)
                if (composer.O_3 || composer.K() != tempKeyHash) {
                    B.a_2.l(tempKeyHash, composer, tempKeyHash, setKeyHash)
                }
                G.d_2.Q(composer, setModifier, tempMaterialized)
                DigitDisplay(acState.targetTemp, palette.textPrimary, 54.sp, FontWeight.Light, 0L, composer, 3456)
                Text("°C", modifierCompanion.padding(3.dp, 10.dp, 0.dp, 0.dp), tempColor, 17.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024)
                composer.p(true)
                composer.p(false)
            }
            // The button row opens inside the header row, after whichever status block rendered,
            // and its two items are spaced 10 apart.
            val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(10.dp), centerVertically, composer, 54)
            val buttonsKeyHash = composer.P
            val buttonsLocalMap = composer.m()
            val buttonsMaterialized = S.a_2.d(composer, modifierCompanion)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, buttonsPolicy)
            G.d_2.Q(composer, setLocalMap, buttonsLocalMap)
            if (composer.O_3 || composer.K() != buttonsKeyHash) {
                B.a_2.l(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, buttonsMaterialized)
            val decreaseIcon = Icons.Rounded.Remove
            composer.U(1580427173)
            val decreaseChanged = composer.f(onStepChange)
            var decreaseCached = composer.K()
            val emptyMarker = G.l_2.a
            // Remember the click handler until the step callback changes
            if (decreaseChanged || decreaseCached === emptyMarker) {
                // The decrease and increase handlers differ only in their first argument, 2 versus
                // 3, and both wrap the same onStepChange.
                decreaseCached = StepChangeAction(2, onStepChange)
                composer.d0(decreaseCached)
            }
            // The stored value comes back from composer.K() untyped, so it is cast to a
            // no-argument callback before StepButton receives it.
            @Suppress("UNCHECKED_CAST")
            val onDecrease = decreaseCached as () -> Unit
            composer.p(false)
            StepButton(decreaseIcon, buttonsEnabled, onDecrease, composer, 0)
            val increaseIcon = Icons.Rounded.Add
            composer.U(1580430501)
            val increaseChanged = composer.f(onStepChange)
            var increaseCached = composer.K()
            // This check compares against the same emptyMarker taken in the decrease block.
            if (increaseChanged || increaseCached === emptyMarker) {
                increaseCached = StepChangeAction(3, onStepChange)
                composer.d0(increaseCached)
            }
            @Suppress("UNCHECKED_CAST")
            val onIncrease = increaseCached as () -> Unit
            composer.p(false)
            StepButton(increaseIcon, buttonsEnabled, onIncrease, composer, 0)
            // These two p(true) calls close the button row and then the header row, in that order.
            composer.p(true)
            composer.p(true)
            // The control receives targetTemp, the range from minAllowedTemp to
            // maxAllowedTemp, plus tempColor, buttonsEnabled and onDialChange. The same
            // buttonsEnabled flag is therefore shared by both step buttons and this control.
            RulerSlider(acState.targetTemp, acState.minAllowedTemp..acState.maxAllowedTemp, tempColor, buttonsEnabled, onDialChange, null, composer, 0, 32)
            val footerModifier = modifierCompanion.fillMaxWidth(1.0f).padding(6.dp, 0.dp)
            val footerPolicy = rowMeasurePolicy(spaceBetween, topAlignment, composer, 6)
            val footerKeyHash = composer.P
            val footerLocalMap = composer.m()
            val footerMaterialized = S.a_2.d(composer, footerModifier)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, footerPolicy)
            G.d_2.Q(composer, setLocalMap, footerLocalMap)
            if (composer.O_3 || composer.K() != footerKeyHash) {
                B.a_2.l(footerKeyHash, composer, footerKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, footerMaterialized)
            // For example, minAllowedTemp 16 and maxAllowedTemp 31 produce "16°C" and "31°C" at
            // the two ends. Between them is the mode label, which ends with
            // acState.mode.displayName.
            val minLabel = "${acState.minAllowedTemp}°C"
            Text(minLabel, null, palette.textMuted, 10.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            val modeLabel = "1°C Hassas Sıcaklık · " + acState.mode.displayName
            Text(modeLabel, null, palette.textSecondary, 10.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            val maxLabel = "${acState.maxAllowedTemp}°C"
            Text(maxLabel, null, palette.textMuted, 10.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // The closing order is the footer row, then the outer column, then p(false) for this
            // branch's U key.
            composer.p(true)
            composer.p(true)
            composer.p(false)
        }
        return Unit
    }

    /**
     * Fills every other Text argument with null, zero or false. It forwards flags and defaults
     * as the two trailing integers, with a fixed 0 between them.
     */
    private fun x0Text(text: String, color: Any?, size: Any?, weight: Any?, composer: Composer, flags: Int, defaults: Int) {
        Text(text, null, color, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, flags, 0, defaults)
    }
}
