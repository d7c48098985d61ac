/*
 * Status snapshot with reachability and latency; the optional fields default to null, and NTP sync
 * defaults to false.
 */
package com.lorrinia.mszap25vg.hardware

data class EspStatusResponse(
    val reachable: Boolean,
    val latencyMs: Long,
    val rssiDbm: Int? = null,
    val firmwareVersion: String? = null,
    val irPin: String? = null,
    val ntpSynced: Boolean = false,
    val sensorTemp: Float? = null,
    val sensorHumidity: Int? = null,
    val message: String,
)
