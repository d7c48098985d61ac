/*
 * Off and on times count minutes after midnight, so 1410 is 23:30 and 420 is 07:00.
 */
package com.lorrinia.mszap25vg.model

data class TimerSettings(
    val offTimerEnabled: Boolean = false,
    val offTimerMinutesFromMidnight: Int = 1410, 
    val onTimerEnabled: Boolean = false,
    val onTimerMinutesFromMidnight: Int = 420, 
    val weeklyTimerEnabled: Boolean = false
)
