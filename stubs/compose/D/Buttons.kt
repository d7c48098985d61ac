/*
 * Stands for material3's Icon (G_2.a) and TextButton (i0_2.c) as compiled code calls them, with an
 * explicit composer. Colors may come boxed (Color), unboxed from Kotlin (ULong) or from Java (Long).
 */
package D

import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import animation.runComposable

/** A color as compiled code passes it: boxed, or its packed value. */
fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is ULong -> Color(value)
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

object G_2 {
    @JvmStatic
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int) =
        runComposable(composer) { Icon(icon, description, modifier ?: Modifier, colorOf(tint)) }
}

object i0_2 {
    @JvmStatic
    fun c(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        TextButton(onClick, modifier ?: Modifier) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }
}
