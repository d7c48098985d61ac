/*
 * Immutable AC preset of mode, temperature, fan and vanes, with econoCool off unless set.
 */
package com.lorrinia.mszap25vg.model

data class ComfortScene(
    val id: String,
    val title: String,
    val subtitle: String,
    val mode: AcMode,
    val targetTemp: Int,
    val fanSpeed: FanSpeed,
    val verticalVane: VerticalVane,
    val wideVane: WideVane,
    val econoCool: Boolean = false
)
