/*
 * Sends a frame through the device's built-in IR emitter on the IO dispatcher and reports the
 * outcome as a CommandDispatchResult instead of throwing. sendCommand first formats the hex form
 * and starts a monotonic elapsedRealtime timer. It then checks for an emitter, encodes the frame
 * as a microsecond pulse pattern repeated twice, and transmits it on a 38 kHz carrier. Every
 * return path, including a missing emitter or a caught exception, carries the hex frame and the
 * measured latency.
 */
package com.lorrinia.mszap25vg.hardware

import android.content.Context
import android.hardware.ConsumerIrManager
import android.os.SystemClock
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends frames through the phone's built-in IR emitter (ConsumerIrManager).
 */
class AndroidIrBlasterTransport(
    context: Context
) : ClimateTransport {
    /**
     * The as? cast yields null when the service is absent or of another type, and
     * hasHardwareIrEmitter then returns false.
     */
    private val irManager = context.applicationContext
        .getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager

    override val mode: TransportMode = TransportMode.ANDROID_IR_BLASTER

    /**
     * Any exception thrown while querying the emitter is treated as having no emitter.
     */
    fun hasHardwareIrEmitter(): Boolean =
        runCatching { irManager?.hasIrEmitter() == true }.getOrDefault(false)

    override suspend fun sendCommand(
        state: AcState,
        frame: ByteArray,
        config: Esp8266Config,
    ): CommandDispatchResult = withContext(Dispatchers.IO) {
        val hex = Mitsubishi144IrProtocol.formatHex(frame)
        val start = SystemClock.elapsedRealtime()

        if (!hasHardwareIrEmitter()) {
            return@withContext CommandDispatchResult(
                success = false,
                transport = mode,
                hexFrame = hex,
                latencyMs = SystemClock.elapsedRealtime() - start,
                message = "Bu telefonda dahili IR verici yok. ESP8266 köprüsünü kullanın.",
            )
        }

        // Exceptions from encoding or transmitting become a failed result whose message uses the
        // error's localized text or a fallback.
        runCatching {
            // The frame is sent twice
            val pattern = Mitsubishi144IrProtocol.encodePulsePatternMicros(
                frame = frame,
                repeatCount = 2
            )

            irManager?.transmit(38000, pattern)

            val latency = SystemClock.elapsedRealtime() - start
            CommandDispatchResult(
                success = true,
                transport = mode,
                hexFrame = hex,
                latencyMs = latency,
                message = "Dahili IR ile gönderildi (${pattern.size} darbe · 38 kHz)",
            )
        }.getOrElse { error ->
            CommandDispatchResult(
                success = false,
                transport = mode,
                hexFrame = hex,
                latencyMs = SystemClock.elapsedRealtime() - start,
                message = "IR iletim hatası: ${error.localizedMessage ?: "Bilinmeyen hata"}",
            )
        }
    }
}
