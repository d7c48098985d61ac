/*
 * Common contract for the three ways a climate command can leave the app: an ESP8266 board, the
 * phone's infrared emitter, or the simulation engine.
 */
package com.lorrinia.mszap25vg.hardware;

import com.lorrinia.mszap25vg.model.AcState;
import com.lorrinia.mszap25vg.model.Esp8266Config;
import com.lorrinia.mszap25vg.model.TransportMode;

import kotlin.coroutines.Continuation;

/**
 * Common transport interface for sending climate commands to an ESP8266,
 * the phone's infrared blaster, or the simulation engine.
 */
public abstract interface ClimateTransport {
    public abstract TransportMode getMode();

    /**
     * Receives both the logical AcState and the already-encoded payload bytes; the Kotlin
     * Continuation makes this a coroutine call, so the Object returned is either the result or a
     * suspension marker.
     */
    public abstract Object sendCommand(
        AcState state,
        byte[] rawProtocolPayload,
        Esp8266Config esp8266Config,
        Continuation continuation
    );
}
