/*
 * Holds an immutable snapshot of the unit's settings, with a remembered temperature for each mode
 * kept beside the active targetTemp. Mode switches read a mode's stored value through
 * rememberedTempFor, and setpoint changes go through withRememberedTemp, which returns a copy with
 * both fields updated together, each clamped to the 16–31 range.
 */
package com.lorrinia.mszap25vg.model

data class AcState(
    val powerOn: Boolean = true,
    val mode: AcMode = AcMode.COOL,
    val targetTemp: Int = 23,
    val coolTemp: Int = 23,
    val heatTemp: Int = 25,
    val autoTemp: Int = 24,
    val dryTemp: Int = 24,
    val fanSpeed: FanSpeed = FanSpeed.AUTO,
    val verticalVane: VerticalVane = VerticalVane.AUTO,
    val wideVane: WideVane = WideVane.MIDDLE,
    val econoCool: Boolean = false,
    val iSaveActive: Boolean = false,
    val coolISavePreset: ISavePreset = ISavePreset(
        25,
        FanSpeed.SILENT,
        VerticalVane.POS_1,
        WideVane.AUTO
    ),
    val heatISavePreset: ISavePreset = ISavePreset(
        23,
        FanSpeed.LOW,
        VerticalVane.POS_5,
        WideVane.MIDDLE
    ),
    val timer: TimerSettings = TimerSettings()
) {
    val maxAllowedTemp: Int get() = 31
    val minAllowedTemp: Int get() = 16

    /**
     * Reports 0 when powered off; otherwise it reads the fan speed's noiseDbCool figure, whatever
     * the mode.
     */
    val effectiveAcousticDb: Int get() = if (!powerOn) 0 else fanSpeed.noiseDbCool

    /**
     * Needs power on, the SILENT fan and vane POS_1 all at once; any other combination returns
     * false.
     */
    fun isQuietSleepActive(): Boolean {
        return powerOn &&
            fanSpeed == FanSpeed.SILENT &&
            verticalVane == VerticalVane.POS_1
    }

    fun rememberedTempFor(targetMode: AcMode): Int {
        val raw = when (targetMode) {
            AcMode.COOL -> coolTemp
            AcMode.HEAT -> heatTemp
            AcMode.AUTO -> autoTemp
            AcMode.DRY -> dryTemp
            // FAN has no stored temperature of its own, so it reuses the current targetTemp.
            AcMode.FAN -> targetTemp
        }

        // Clamps in case a stored value lies outside the range; for example, a heatTemp of 35
        // yields 31.
        return raw.coerceIn(minAllowedTemp, maxAllowedTemp)
    }

    fun withRememberedTemp(targetMode: AcMode, requestedTemp: Int): AcState {
        // For example, a request for 12 is stored as 16.
        val clampedTemp = requestedTemp.coerceIn(minAllowedTemp, maxAllowedTemp)

        return when (targetMode) {
            AcMode.COOL -> copy(targetTemp = clampedTemp, coolTemp = clampedTemp)
            AcMode.HEAT -> copy(targetTemp = clampedTemp, heatTemp = clampedTemp)
            AcMode.AUTO -> copy(targetTemp = clampedTemp, autoTemp = clampedTemp)
            AcMode.DRY -> copy(targetTemp = clampedTemp, dryTemp = clampedTemp)
            // Only targetTemp changes here, so every mode's remembered value is left untouched.
            AcMode.FAN -> copy(targetTemp = clampedTemp)
        }
    }
}
