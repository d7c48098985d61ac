/*
 * Stands for the app's classes and controls under their minified names: b_2 is StateTransformer,
 * y_2 StepChangeAction, v_2.a RulerSlider and v_2.f DigitDisplay (called with an explicit
 * composer; the masks leave modifier and letter spacing at their defaults).
 */
package q1

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import animation.runComposable
import app.fan.DigitDisplay
import app.fan.RulerSlider
import app.fan.StateTransformer
import app.fan.StepChangeAction

fun b_2(kind: Int, flag: Boolean) = StateTransformer(kind, flag)

fun y_2(variant: Int, onStep: (Int) -> Unit) = StepChangeAction(variant, onStep)

object v_2 {
    fun a(value: Int, range: IntRange, color: Long, enabled: Boolean, onValueChange: (Int) -> Unit, modifier: Any?, composer: Composer, changed: Int, mask: Int) =
        runComposable(composer) { RulerSlider(value, range, D.colorOf(color), enabled, onValueChange) }

    fun f(value: Int, color: Color, fontSize: TextUnit, fontWeight: FontWeight, letterSpacing: Long, composer: Composer, changed: Int) =
        runComposable(composer) { DigitDisplay(value, color, fontSize, fontWeight) }
}
