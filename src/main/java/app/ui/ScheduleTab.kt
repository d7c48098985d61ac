/*
 * The schedule tab screen (timers and the weekly program). The tab renderer calls it with an
 * explicit composer through ScheduleComponents.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import animation.runComposable
import app.climate.state.ClimateUiState
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule

object ScheduleComponents {
    /** The day labels, as Java reads them here. */
    @JvmField
    val dayLabels: List<String> = app.ui.dayLabels

    fun scheduleScreen(
        uiState: ClimateUiState, accent: Color, onSetOffTimer: (Boolean, Int) -> Unit, onSetQuickOffAfter: (Int) -> Unit,
        onSetOnTimer: (Boolean, Int) -> Unit, onSetWeeklyEnabled: (Boolean) -> Unit, onToggleWeeklyRule: (String) -> Unit,
        onUpsertWeeklyRule: (WeeklyScheduleRule) -> Unit, onDeleteWeeklyRule: (String) -> Unit,
        onCopyDayRules: (Int, List<Int>) -> Unit, onSyncScheduleToEsp: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer) {
        ScheduleScreen(
            uiState, accent, onSetOffTimer, onSetQuickOffAfter, onSetOnTimer, onSetWeeklyEnabled, onToggleWeeklyRule,
            onUpsertWeeklyRule, onDeleteWeeklyRule, onCopyDayRules, onSyncScheduleToEsp,
        )
    }
}
