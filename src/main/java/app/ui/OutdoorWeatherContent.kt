/*
 * Builds a card with a slider for a simulated outdoor temperature, using the same two-branch
 * scheme as the control panel. A kind other than 0 wraps a GlassSurface around an inner
 * instance with kind 0, which emits a column holding a TitleWithSubtitle and a RulerSlider. The header
 * and the slider both show uiState.telemetry.outdoorTemp after roundToInt, and slider changes go to a
 * callback built from hazeState.
 */
package app.ui

import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import kotlin.math.roundToInt
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import app.fan.RulerSlider
import G.*

import app.climate.state.ClimateUiState
import app.theme.LuxuryThemeColors

class OutdoorWeatherContent(
    val uiState: ClimateUiState,
    val theme: LuxuryThemeColors,
    val hazeState: (Float) -> Unit,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val unit = Unit
        val baseModifier = Modifier
        when (kind) {
            0 -> {
                val cardScope = arg1 as BoxScope
                val composer = arg2 as Composer
                val changedBits = (arg3 as Number).toInt()
                // Same skip rule as the control panel: a masked value of 16 plus a true
                // composer.B() calls composer.P() instead of building.
                if ((changedBits and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val columnModifier = baseModifier.padding(16.dp)
                    val topArrangement = Arrangement.Start
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnNodeModifier = S.a_2.d(composer, columnModifier)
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
                    G.d_2.Q(composer, r0.j_2.d, columnNodeModifier)
                    // roundToInt runs on outdoorTemp once for the header text and again for the
                    // slider, so both show the same value; "°C" is appended only in the header.
                    TitleWithSubtitle("Simülasyon Dış Hava", "${uiState.telemetry.outdoorTemp.roundToInt()}°C",
                        null, composer, 6)
                    val outdoorTemp = uiState.telemetry.outdoorTemp.roundToInt()
                    // Slider range -5..44 °C
                    val range = -5..44
                    val sliderColor = theme.accentGlow
                    composer.U(-683927387)
                    // The change callback comes from dev.chrisbanes.haze.a_2 with 1 and hazeState.
                    // It is reused until composer.f(hazeState) returns true or the stored value is
                    // G.l_2.a, and then it is rebuilt and handed to composer.d0.
                    val callbackChanged = composer.f(hazeState)
                    var valueChange = composer.K()
                    if (callbackChanged || valueChange === G.l_2.a) {
                        valueChange = { value: Int -> hazeState(value.toFloat()) }
                        composer.d0(valueChange)
                    }
                    val onValueChange = valueChange as (Any?) -> Any?
                    composer.p(false)
                    RulerSlider(outdoorTemp, range, sliderColor, false, onValueChange, null, composer, 0, 40)
                    // Closes the column, the only node this body opens.
                    composer.p(true)
                }
                return unit
            }
            else -> {
                val itemScope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changedBits = (arg3 as Number).toInt()
                if ((changedBits and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Passes 26f where the control panel card passes 28f. The inner instance
                    // copies uiState, theme and hazeState and sets kind 0, so any new field must
                    // be added to this copy.
                    GlassSurface(
                        baseModifier.fillMaxWidth(1.0f), 26f, 0.0f, false, null, false,
                        false, O.g_2.b(1814467728, OutdoorWeatherContent(
                            uiState = uiState,
                            theme = theme,
                            hazeState = hazeState,
                            kind = 0,
                        ), composer),
                        composer, 12586038, 116,
                    )
                }
                return unit
            }
        }
    }
}
