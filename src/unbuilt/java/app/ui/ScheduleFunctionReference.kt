/*
 * Dispatches a two-argument callback, chosen by kind, to the bound receiver. The app's kinds
 * (the off and on timers, copying a day's rules, the bridge's host and port) are ClimateViewModel
 * members now; the kind left delegates to s0.t_2.g and returns that result.
 */
package app.ui

import app.callbacks.PanelSlideOffset
import app.climate.state.ClimateUiState
import app.climate.state.ClimateViewModel
import app.climate.state.SetTimerAction
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule

class ScheduleFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(scheduleEnabled: Any?, scheduleTime: Any?): Any? {
        when (kind) {
            else -> return s0.t_2.g(receiver as s0.t_2, scheduleEnabled as X.b_2, scheduleTime as Y.e_2)
        }
        return Unit
    }
}
