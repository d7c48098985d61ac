/*
 * Common contract for the three ways a climate command can leave the app: an ESP8266 board, the
 * phone's infrared emitter, or the simulation engine.
 */
package com.lorrinia.mszap25vg.hardware

import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TransportMode

/**
 * Common transport interface for sending climate commands to an ESP8266,
 * the phone's infrared blaster, or the simulation engine.
 */
interface ClimateTransport {
    val mode: TransportMode

    /**
     * Receives both the logical AcState and the already-encoded payload bytes.
     */
    suspend fun sendCommand(
        state: AcState,
        frame: ByteArray,
        config: Esp8266Config,
    ): CommandDispatchResult
}
