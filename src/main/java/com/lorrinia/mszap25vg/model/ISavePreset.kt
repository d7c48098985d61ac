/*
 * Stores temperature, fan and vane settings, with no mode or econoCool flag.
 */
package com.lorrinia.mszap25vg.model

data class ISavePreset(
    val targetTemp: Int,
    val fanSpeed: FanSpeed,
    val verticalVane: VerticalVane,
    val wideVane: WideVane
)
