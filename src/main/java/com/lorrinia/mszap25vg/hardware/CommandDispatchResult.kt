/*
 * Outcome of one transport send: success, transport used, hex frame, latency and message.
 */
package com.lorrinia.mszap25vg.hardware

import com.lorrinia.mszap25vg.model.TransportMode

data class CommandDispatchResult(
    val success: Boolean,
    val transport: TransportMode,
    val hexFrame: String,
    val latencyMs: Long,
    val message: String,
)
