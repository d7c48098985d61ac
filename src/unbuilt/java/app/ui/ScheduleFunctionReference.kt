/*
 * Dispatches a two-argument callback, chosen by kind, to the bound receiver. Kinds 0 and 3 forward
 * typed values to ClimateViewModel. Kind 1 sends a timer command along with a formatted message.
 * Kind 2 copies one day's weekly rules onto other days. Any other kind delegates to s0.t_2.g and
 * returns that result instead of Unit.
 */
package app.ui

import app.callbacks.LazyContentBuilderFactory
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
            0 -> {
                val booleanValue = scheduleEnabled as Boolean
                // Any Number is accepted here, and toInt truncates a fractional value.
                val intValue = (scheduleTime as Number).toInt()
                (receiver as ClimateViewModel).updateTimer(intValue, booleanValue)
            }
            1 -> {
                val booleanValue = scheduleEnabled as Boolean
                val intValue = (scheduleTime as Number).toInt()
                val climateViewModel = receiver as ClimateViewModel
                val timerMessage = if (booleanValue) {
                    // Wraps the value into 0..1439 even when it is negative. For example, -30
                    // gives (-30 + 1440) % 1440 = 1410, shown as 23:30, and 1500 gives 60, shown
                    // as 01:00.
                    val minutesOfDay = ((intValue % 1440) + 1440) % 1440
                    val hours = minutesOfDay / 60
                    val minutes = minutesOfDay % 60
                    "Açılma Zamanlayıcı: ${String.format("%02d:%02d", hours, minutes)}"
                } else {
                    "Açılma Zamanlayıcı İptal"
                }
                // The message shows only the wrapped time, while SetTimerAction still receives the
                // unwrapped intValue.
                ClimateViewModel.sendCommand(climateViewModel, timerMessage, false, SetTimerAction(intValue, 1, booleanValue), 6)
            }
            2 -> {
                val dayOfWeek = (scheduleEnabled as Number).toInt()
                val targets = scheduleTime as List<*>
                val climateViewModel = receiver as ClimateViewModel
                val stateFlow = climateViewModel.uiState
                // Replace the rules of the target days with copies of the source day's rules
                val sourceRules = ((stateFlow.value as ClimateUiState).weeklyRules as List<WeeklyScheduleRule>).filter { it.dayOfWeek == dayOfWeek }
                // Keeps every rule except those on a target day that differs from the source day,
                // so listing the source day among the targets never drops its own rules.
                val rulesWithoutTargets = ((stateFlow.value as ClimateUiState).weeklyRules as List<WeeklyScheduleRule>).filter { rule ->
                    !(targets.contains(rule.dayOfWeek) && rule.dayOfWeek != dayOfWeek)
                }
                val copiedRules = ArrayList<WeeklyScheduleRule>()
                for (target in targets) {
                    val targetDay = (target as Number).toInt()
                    // The source day is skipped so that its rules are not copied onto themselves.
                    if (targetDay != dayOfWeek) {
                        var sIndex = 0
                        for (s in sourceRules) {
                            // The index restarts at 0 for each target day. Copying two rules to
                            // day 3 gives the ids copy_3_0_<millis> and copy_3_1_<millis>, and the
                            // same index is passed to copy as well.
                            val originalIndex = sIndex
                            sIndex++
                            copiedRules.add(
                                s.copy(
                                    "copy_${targetDay}_${originalIndex}_${System.currentTimeMillis()}",
                                    targetDay,
                                    originalIndex
                                )
                            )
                        }
                    }
                }
                // Sorts with three chained key selectors taken from LazyContentBuilderFactory 10,
                // 11 and 12.
                val newRules = (rulesWithoutTargets + copiedRules).sortedWith(
                    compareBy<WeeklyScheduleRule>(
                        LazyContentBuilderFactory(10),
                        LazyContentBuilderFactory(11),
                        LazyContentBuilderFactory(12)
                    )
                )
                // The repository receives the new list before the UI state is updated.
                climateViewModel.repository.setRules(newRules)
                // Loops until stateFlow.f returns true. Each pass re-reads value and changes only
                // weeklyRules in the copy.
                while (true) {
                    val prev = stateFlow.value
                    if (stateFlow.f(prev, (prev as ClimateUiState).copy(weeklyRules = newRules))) break
                }
                climateViewModel.showMessage("Program seçili günlere kopyalandı")
            }
            3 -> {
                val name = scheduleEnabled as String
                val value = (scheduleTime as Number).toInt()
                (receiver as ClimateViewModel).updateValue(name, value)
            }
            else -> return s0.t_2.g(receiver as s0.t_2, scheduleEnabled as X.b_2, scheduleTime as Y.e_2)
        }
        return Unit
    }
}
