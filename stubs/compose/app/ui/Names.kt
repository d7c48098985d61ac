/*
 * Stands for names that compiled-form files of package app.ui use bare: ContentSlot (a composable
 * slot body taking its scope, callable as compiled code calls content) and the Alignment and
 * ContentScale constants read by letter.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

interface ContentSlot : (Any?, Any?, Any?) -> Any? {
    @Composable
    fun invoke(scope: Any?)

    /** Runs the body with the composer that compiled code hands in as the second argument. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        animation.runComposable(composer as Composer) { invoke(scope) }
        return Unit
    }
}

/** Alignment and ContentScale constants read by letter (d TopStart, n CenterVertically, a Crop). */
val Alignment.Companion.d: Alignment get() = Alignment.TopStart
val Alignment.Companion.n: Alignment.Vertical get() = Alignment.CenterVertically
val ContentScale.Companion.a: ContentScale get() = ContentScale.Crop

/** Palette and state fields that compiled code reads by letter (declaration order). */
val app.theme.LuxuryThemeColors.n get() = focalSurface
val app.theme.LuxuryThemeColors.p get() = focalInk
val app.theme.LuxuryThemeColors.x get() = textPrimary
val app.theme.LuxuryThemeColors.y get() = textSecondary
val app.theme.LuxuryThemeColors.z get() = textMuted
val app.climate.state.ClimateUiState.d get() = transportMode
