/*
 * Records one sent command: preformatted timestamp, hex frame, transport, success flag and detail.
 */
package com.lorrinia.mszap25vg.model

data class IrCommandLogEntry(
    val timestampText: String,
    val commandSummary: String,
    val hexFrame: String,
    val transport: TransportMode,
    val success: Boolean,
    val detail: String
)
