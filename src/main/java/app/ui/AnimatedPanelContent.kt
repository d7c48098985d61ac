/*
 * Provides two three-argument composable bodies, selected by the private kind. Kind 0 draws the
 * current status message from a shared MutableState<Any?> inside a node whose modifiers use theme.baseBg,
 * shape RectangleShape, a 1f width with theme.borderMid, and 18f and 10f. Kind 1 prints a transport mode
 * preset's name and temperature in the accent color. arg2 is always the composer, and only kind 1
 * reads arg3.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import G.*

import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import app.climate.state.PendingThermalSwitch

/**
 * state holds either the MutableState<Any?> or the PendingThermalSwitch, so its cast in invoke works only if
 * kind matches the constructor that was used.
 */
class AnimatedPanelContent private constructor(
    val kind: Int,
    val theme: LuxuryThemeColors,
    val state: Any
) : (Any?, Any?, Any?) -> Any? {

    constructor(theme: LuxuryThemeColors, state: MutableState<Any?>) : this(0, theme, state)

    constructor(preset: PendingThermalSwitch, theme: LuxuryThemeColors) : this(1, theme, preset)

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = arg2 as Composer
                // Modifiers are chained outward from Modifier: first the clip step, then
                // theme.baseBg with the shape, then 1f with theme.borderMid, and finally 18f and
                // 10f.
                val m = Modifier.clip(CircleShape)
                val shape = RectangleShape
                val m1 = m.background(theme.baseBg, shape)
                val m2 = m1.border(1.dp, theme.borderMid, CircleShape).padding(18.dp, 10.dp)
                val measurePolicy = q.o_2.e(Alignment.TopStart, false)
                val compoundKeyHash = composer.P
                val localMap = composer.m()
                val node = S.a_2.d(composer, m2)
                val nodeFactory = r0.j_2.b
                // This follows the same node sequence as HeroSlideContent. The writes below must
                // come after X() and before the text, and p(true) closes the sequence.
                composer.X()
                if (composer.O_3) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                G.d_2.Q(composer, r0.j_2.f, measurePolicy)
                G.d_2.Q(composer, r0.j_2.e, localMap)
                val setCompositeKeyHash = r0.j_2.g
                // Store the key hash on insertion or when it changed
                if (composer.O_3 || composer.K() != compoundKeyHash) {
                    B.a_2.l(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                G.d_2.Q(composer, r0.j_2.d, node)

                val message = ((state as MutableState<Any?>)
                    .value as ClimateUiState).statusBanner
                // A null statusBanner becomes an empty string, so the text call still runs, with
                // nothing to show.
                val description = message ?: ""
                val textSize = 12.sp
                val fontWeight = FontWeight.Bold
                Text(
                    description,
                    null,
                    theme.textPrimary,
                    textSize,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    131026
                )
                composer.p(true)
                return Unit
            }
            else -> {
                val composer = arg2 as Composer
                val i = (arg3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and composer.B() is true. For
                // example, i = 16 masks to 16 and can skip, while i = 17 masks to 17 and always
                // draws.
                if ((i and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val transportMode = state as PendingThermalSwitch
                    // For a display name A and a temperature of 24, the label reads A (24°C).
                    val labelText = "${transportMode.targetMode.displayName} (${transportMode.targetTemp}°C)"
                    val baseWeight = FontWeight.Bold
                    Text(
                        labelText,
                        null,
                        theme.accentGlow,
                        0L,
                        null,
                        baseWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131034
                    )
                }
                return Unit
            }
        }
    }
}
