/*
 * Builds the climate screen's lazy list in a fixed order: header, timer summary, timer controls,
 * scene section, and an optional live sensor panel. It holds no state of its own. Every argument
 * is forwarded unchanged to the section composables, so this function only decides which items
 * appear and in what order.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.TimerSettings
import com.lorrinia.mszap25vg.model.TransportMode

internal fun LazyListScope.ClimateLazyContent(
    uiState: AcUiState,
    colors: LuxuryColors,
    timer: TimerSettings,
    metrics: ScreenMetrics,
    onTimerChange: (TimerSettings) -> Unit,
    onOnTimerChange: (Boolean, Int) -> Unit,
    onOffTimerChange: (Boolean, Int) -> Unit,
    scenes: ArrayList<ComfortScene>,
    onRefresh: () -> Unit,
    onSceneSelected: (ComfortScene) -> Unit,
    scenesEnabled: Boolean,
    expandedState: G.h0_2,
    onSceneEdit: (ComfortScene) -> Unit,
    onSceneDelete: (ComfortScene) -> Unit,
    onSceneRename: (ComfortScene, String) -> Unit,
    selectedIndexState: G.d0_2,
    accentColor: Color,
) {
    // The order of these item() calls is the on-screen order.
    item { ClimateHeader(colors) }
    // The summary edits the whole TimerSettings through onTimerChange. The controls instead change
    // the on and off timers separately, each through a callback taking a Boolean and an Int.
    item { TimerSummary(timer, colors, metrics, onTimerChange) }
    item { TimerControls(timer, onOnTimerChange, onOffTimerChange) }
    // The arguments are positional, so their order must match SceneSection's parameter order
    // exactly. Reordering them would hand callbacks or states to the wrong slots.
    item {
        SceneSection(
            scenes, colors, uiState, metrics, onRefresh, timer, onSceneSelected, scenesEnabled,
            expandedState, onSceneEdit, onSceneDelete, onSceneRename, selectedIndexState,
        )
    }
    // Sensor readings are shown in simulation or when the unit reports live data.
    if (uiState.transportMode == TransportMode.SIMULATION || uiState.acState.isLiveSensorData) {
        item { LiveSensorPanel(uiState, accentColor) }
    }
}
