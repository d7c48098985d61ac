/*
 * Holds the host, port and last known status; latency, RSSI and firmware default to null, both
 * flags to false.
 */
package com.lorrinia.mszap25vg.model

data class Esp8266Config(
    val host: String = "192.168.1.40",
    val port: Int = 80,
    val irPinLabel: String = "D2 (GPIO4)",
    val isConnected: Boolean = false,
    val lastLatencyMs: Long? = null,
    val lastRssiDbm: Int? = null,
    val firmwareVersion: String? = null,
    val ntpSynced: Boolean = false,
    val statusMessage: String = "NodeMCU bağlantısı bekleniyor"
)
