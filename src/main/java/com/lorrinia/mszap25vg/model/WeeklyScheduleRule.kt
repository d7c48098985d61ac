/*
 * One weekly timer entry for a day and a slot. By default it switches on at 08:00 in COOL at 24.
 */
package com.lorrinia.mszap25vg.model

data class WeeklyScheduleRule(
    val id: String,
    val dayOfWeek: Int,
    val slotIndex: Int,
    val enabled: Boolean = true,
    val hour: Int = 8,
    val minute: Int = 0,
    val powerOn: Boolean = true,
    val mode: AcMode = AcMode.COOL,
    val targetTemp: Int = 24
) {
    val startTotalMinutes: Int get() = hour * 60 + minute
}
