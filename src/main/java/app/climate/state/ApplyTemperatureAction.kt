/*
 * Applies a temperature. Kind 0 keeps the current mode through withRememberedTemp. Any other kind
 * forces COOL with econo cool on. Both turn power on.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState

internal class ApplyTemperatureAction(
    private val temperature: Int,
    private val kind: Int,
) : (AcState) -> AcState {
    override fun invoke(state: AcState): AcState = when (kind) {
        0 -> state.withRememberedTemp(
            state.mode,
            temperature,
        ).copy(powerOn = true)

        else -> state.copy(
            powerOn = true,
            mode = AcMode.COOL,
            targetTemp = temperature,
            econoCool = true,
        )
    }
}
