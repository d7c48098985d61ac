/*
 * The airflow tab screen (vertical and wide vanes, comfort scenes). The tab renderer calls it with an
 * explicit composer through FocusComponents.
 */
package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import animation.runComposable
import app.climate.state.ClimateUiState
import app.climate.ui.TabList
import app.theme.LocalAppColors
import app.ui.LazyContentBuilder
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WideVane

object FocusComponents {
    fun focusScreen(
        uiState: ClimateUiState, accent: Color, onSelectVerticalVane: (VerticalVane) -> Unit,
        onSelectWideVane: (WideVane) -> Unit, onApplyScene: (ComfortScene) -> Unit, composer: Composer, changed: Int,
    ) = runComposable(composer) { ClimateCard(uiState, accent, onSelectVerticalVane, onSelectWideVane, onApplyScene) }
}

/** The airflow tab. */
@Composable
fun ClimateCard(
    uiState: ClimateUiState, accent: Color, onSelectVerticalVane: (VerticalVane) -> Unit,
    onSelectWideVane: (WideVane) -> Unit, onApplyScene: (ComfortScene) -> Unit,
) {
    val colors = LocalAppColors.current
    TabList { LazyContentBuilder(colors, uiState.acState, accent, onSelectVerticalVane, onSelectWideVane, uiState, onApplyScene).invoke(this) }
}
