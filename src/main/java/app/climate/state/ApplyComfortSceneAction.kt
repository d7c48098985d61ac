/*
 * Applies a comfort scene's mode, fan and vanes with power on and iSave off. Econo cool is kept
 * only when the scene's mode is COOL, whatever the scene's flag says.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.ComfortScene

internal class ApplyComfortSceneAction(
    private val scene: ComfortScene,
    private val temperature: Int,
) : (AcState) -> AcState {
    override fun invoke(state: AcState): AcState =
        state.withRememberedTemp(scene.mode, temperature).copy(
            powerOn = true,
            mode = scene.mode,
            fanSpeed = scene.fanSpeed,
            verticalVane = scene.verticalVane,
            wideVane = scene.wideVane,
            econoCool = scene.econoCool && scene.mode == AcMode.COOL,
            iSaveActive = false,
        )
}
