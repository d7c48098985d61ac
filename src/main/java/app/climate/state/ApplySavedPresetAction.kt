/*
 * Applies a saved preset: power on, the given mode, and the preset's fan and vane settings. iSave
 * is switched on and econo cool off.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.ISavePreset

internal class ApplySavedPresetAction(
    private val mode: AcMode,
    private val temperature: Int,
    private val preset: ISavePreset,
) : (AcState) -> AcState {
    /**
     * The copy does not set temperature, so the value set by withRememberedTemp is what remains.
     */
    override fun invoke(state: AcState): AcState =
        state.withRememberedTemp(mode, temperature).copy(
            powerOn = true,
            mode = mode,
            fanSpeed = preset.fanSpeed,
            verticalVane = preset.verticalVane,
            wideVane = preset.wideVane,
            econoCool = false,
            iSaveActive = true,
        )
}
