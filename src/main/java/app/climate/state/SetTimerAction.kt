/*
 * Sets the on timer when kind is 0 and the off timer for any other kind, with its enabled flag.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcState

internal class SetTimerAction(
    private val minutes: Int,
    private val kind: Int,
    private val enabled: Boolean,
) : (AcState) -> AcState {
    // Minutes are wrapped into a single day (0..1439).
    override fun invoke(state: AcState): AcState = when (kind) {
        // The double modulo also wraps negatives, for example -30 gives (-30 + 1440) % 1440 =
        // 1410.
        0 -> state.copy(timer = state.timer.copy(onTimerMinutesFromMidnight = (minutes % 1440 + 1440) % 1440, onTimerEnabled = enabled))
        else -> state.copy(timer = state.timer.copy(offTimerMinutesFromMidnight = (minutes % 1440 + 1440) % 1440, offTimerEnabled = enabled))
    }
}
