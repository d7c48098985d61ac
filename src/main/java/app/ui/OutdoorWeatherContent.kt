/*
 * Builds a card with a slider for a simulated outdoor temperature, using the same two-branch
 * scheme as the control panel. A kind other than 0 wraps a GlassSurface around an inner
 * instance with kind 0, which emits a column holding a TitleWithSubtitle and a RulerSlider. The header
 * and the slider both show uiState.telemetry.outdoorTemp after I1.a_2.H, and slider changes go to a
 * callback built from hazeState.
 */
package app.ui

import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import app.fan.RulerSlider
import G.*
import u1.a

import app.climate.state.ClimateUiState
import app.theme.LuxuryThemeColors

class OutdoorWeatherContent(
    val uiState: ClimateUiState,
    val theme: LuxuryThemeColors,
    val hazeState: (Float) -> Unit,
    val kind: Int,
) : G1.f_2<Any?, Any?, Any?, Any> {
    override fun c(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val unit = u1.n_2.a
        val baseModifier = S.l_2.a
        when (kind) {
            0 -> {
                val cardScope = arg1 as q.s_2
                val composer = arg2 as G.p_2
                val changedBits = (arg3 as Number).toInt()
                // Same skip rule as the control panel: a masked value of 16 plus a true
                // composer.B() calls composer.P() instead of building.
                if ((changedBits and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.h(baseModifier, 16f)
                    val topArrangement = q.j_2.a
                    val columnPolicy = q.v_2.a(q.g_2(12f), S.b_2.o, composer, 6)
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
                    // I1.a_2.H runs on outdoorTemp once for the header text and again for the
                    // slider, so both show the same value; "°C" is appended only in the header.
                    TitleWithSubtitle("Simülasyon Dış Hava", "${I1.a_2.H(uiState.telemetry.outdoorTemp)}°C",
                        null, composer, 6)
                    val outdoorTemp = I1.a_2.H(uiState.telemetry.outdoorTemp)
                    // Slider range -5..44 °C
                    val range = J1.d_2(-5, 44, 1)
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
                    val onValueChange = valueChange as G1.c_2
                    composer.p(false)
                    RulerSlider(outdoorTemp, range, sliderColor, false, onValueChange, null, composer, 0, 40)
                    // Closes the column, the only node this body opens.
                    composer.p(true)
                }
                return unit
            }
            else -> {
                val itemScope = arg1 as r.c_2
                val composer = arg2 as G.p_2
                val changedBits = (arg3 as Number).toInt()
                if ((changedBits and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Passes 26f where the control panel card passes 28f. The inner instance
                    // copies uiState, theme and hazeState and sets kind 0, so any new field must
                    // be added to this copy.
                    GlassSurface(
                        androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 26f, 0.0f, false, null, false,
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
