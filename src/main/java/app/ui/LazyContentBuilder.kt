/*
 * Fills the airflow tab's lazy list with five items in a fixed order: the title, the room plan,
 * the vertical vane card (statusSection), the wide vane card (controlsSection) and the comfort
 * scenes (scheduleSection). The compiled items are wrapped in composableLambdaInstance with their own fixed integer.
 * timestamp is the accent colour.
 */
package app.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WideVane

class LazyContentBuilder(
    val theme: LuxuryThemeColors,
    val acState: AcState,
    val timestamp: Color,
    val statusSection: (VerticalVane) -> Unit,
    val controlsSection: (WideVane) -> Unit,
    val uiState: ClimateUiState,
    val scheduleSection: (ComfortScene) -> Unit
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val lazyListScope = obj as LazyListScope
        // Every item goes through r.g_2.a, so the order of these calls is the order in which items
        // are added to lazyListScope.
        r.g_2.a(
            lazyListScope,
            composableLambdaInstance(-566000049, true, SettingsContentLambda(theme, 0))
        )
        r.g_2.a(
            lazyListScope,
            composableLambdaInstance(-768133512, true, AcStatusLambda(acState, theme, timestamp))
        )
        lazyListScope.VaneCardContent(acState, timestamp, statusSection)
        lazyListScope.WideVaneCardContent(acState, timestamp, controlsSection)
        r.g_2.a(
            lazyListScope,
            composableLambdaInstance(-1477986987, true, LazySectionContent(uiState, acState, scheduleSection, theme))
        )
        return Unit
    }
}
