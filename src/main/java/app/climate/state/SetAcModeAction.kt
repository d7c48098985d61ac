/*
 * Maps a device state to a new one with power on, the chosen mode and temperature, and econo cool
 * off. iSave stays on only for COOL or HEAT, and only if it was already active. With autoVane set,
 * a vane left at the extreme unsuited to the mode moves to AUTO.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.VerticalVane

internal class SetAcModeAction(
    private val temperature: Int,
    private val mode: AcMode,
    private val autoVane: Boolean,
) : (AcState) -> AcState {
    override fun invoke(state: AcState): AcState {
        val shouldKeepISaveMode = mode in listOf(AcMode.COOL, AcMode.HEAT) && state.iSaveActive
        // For example, HEAT with the vane at POS_1 gives AUTO, while COOL at POS_1 keeps POS_1.
        val nextVane =
            if (autoVane && mode == AcMode.HEAT && state.verticalVane == VerticalVane.POS_1) {
                VerticalVane.AUTO
            } else if (autoVane && mode == AcMode.COOL && state.verticalVane == VerticalVane.POS_5) {
                VerticalVane.AUTO
            } else {
                state.verticalVane
            }
        return state.copy(
            powerOn = true,
            mode = mode,
            targetTemp = temperature,
            verticalVane = nextVane,
            econoCool = false,
            iSaveActive = shouldKeepISaveMode,
        )
    }
}
