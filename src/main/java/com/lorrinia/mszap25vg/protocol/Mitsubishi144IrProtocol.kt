/*
 * Turns an air-conditioner state into an 18-byte infrared frame, then into alternating mark and
 * space durations in microseconds for a 38 kHz carrier. encodeFrame fills the power, mode,
 * temperature, vane, fan, clock and timer bytes and computes the checksum last.
 * encodePulsePatternMicros takes such a finished frame and sends it one bit at a time, repeated
 * with gaps between copies. The hex formatters render frames as text, and toTenMinuteTicks
 * converts minutes of the day into the frame's ten-minute units.
 */
package com.lorrinia.mszap25vg.protocol

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import kotlin.math.min
import kotlin.math.roundToInt

object Mitsubishi144IrProtocol {
    const val FRAME_BYTE_LENGTH = 18
    const val DEFAULT_REPEAT_COUNT = 2
    const val CARRIER_FREQUENCY_HZ = 38000

    const val HDR_MARK_US = 3400
    const val HDR_SPACE_US = 1750
    const val BIT_MARK_US = 450
    const val ONE_SPACE_US = 1300
    const val ZERO_SPACE_US = 420
    const val REPEAT_SPACE_US = 15500

    private val HEADER_PREFIX = byteArrayOf(
        0x23.toByte(),
        0xCB.toByte(),
        0x26.toByte(),
        0x01.toByte(),
        0x00.toByte()
    )

    private const val TIMER_NONE = 0
    private const val TIMER_START = 0x05
    private const val TIMER_STOP = 0x03
    private const val TIMER_BOTH = 0x07

    /**
     * minutesFromMidnight defaults to noon, so byte 10 becomes 720 / 10 = 72 unless a clock time
     * is passed in.
     */
    fun encodeFrame(
        state: AcState,
        minutesFromMidnight: Int = 12 * 60
    ): ByteArray {
        val frame = ByteArray(FRAME_BYTE_LENGTH)
        HEADER_PREFIX.copyInto(frame, 0, 0, HEADER_PREFIX.size)
        frame[5] = if (state.powerOn) 0x20 else 0x00
        frame[6] = ((state.mode.protocolCode and 0x07) shl 3).toByte()
        // The temperature is clamped to 16..31 and stored as an offset from 16, so 24 gives 8 and
        // 35 gives 15.
        frame[7] = ((state.targetTemp.coerceIn(16, 31) - 16) and 0x0F).toByte()
        // The wide vane value is capped at 0x08 and goes into the high nibble, and the mode
        // supplies the low nibble.
        frame[8] = ((min(state.wideVane.protocolBits, 0x08) and 0x0F) shl 4)
            .or(state.mode.subModeByte8Low and 0x0F)
            .toByte()
        // The fan speed fills bits 0-2 and the vertical vane fills bits 3-5. Bit 6 is always set,
        // and bit 7 marks automatic fan.
        frame[9] = (
            (state.fanSpeed.protocolBits and 0x07) or
                ((state.verticalVane.protocolBits and 0x07) shl 3) or
                0x40 or
                (if (state.fanSpeed.isAutoFlag) 0x80 else 0x00)
            ).toByte()
        frame[10] = toTenMinuteTicks(minutesFromMidnight).toByte()
        frame[11] = if (state.timer.offTimerEnabled) {
            toTenMinuteTicks(state.timer.offTimerMinutesFromMidnight).toByte()
        } else {
            0x00.toByte()
        }
        frame[12] = if (state.timer.onTimerEnabled) {
            toTenMinuteTicks(state.timer.onTimerMinutesFromMidnight).toByte()
        } else {
            0x00.toByte()
        }
        // Both timers enabled take precedence over either single-timer code.
        frame[13] = when {
            state.timer.onTimerEnabled && state.timer.offTimerEnabled -> TIMER_BOTH
            state.timer.offTimerEnabled -> TIMER_STOP
            state.timer.onTimerEnabled -> TIMER_START
            else -> TIMER_NONE
        }.toByte()
        // Econo cooling is written only when the mode is COOL and is otherwise ignored.
        frame[14] = if (state.econoCool && state.mode == AcMode.COOL) {
            0x20.toByte()
        } else {
            0x00.toByte()
        }
        frame[15] = 0x00
        frame[16] = 0x00
        // This must be the last step, because the checksum covers bytes 0 to 16 as written above.
        frame[17] = computeChecksum(frame)
        return frame
    }

    fun computeChecksum(frame: ByteArray): Byte {
        require(frame.size >= FRAME_BYTE_LENGTH) { "Mitsubishi 144-bit frame must be $FRAME_BYTE_LENGTH bytes" }
        var sum = 0
        // Sums the first 17 bytes as unsigned values modulo 256, and any bytes past index 17 are
        // ignored.
        for (index in 0 until (FRAME_BYTE_LENGTH - 1)) {
            sum += frame[index].toInt() and 0xFF
        }
        return (sum and 0xFF).toByte()
    }

    fun verifyChecksum(frame: ByteArray): Boolean {
        // The size check is stricter than in computeChecksum, so a wrong-length frame returns
        // false instead of throwing.
        if (frame.size != FRAME_BYTE_LENGTH) return false
        return frame[17] == computeChecksum(frame)
    }

    fun encodePulsePatternMicros(
        frame: ByteArray,
        repeatCount: Int = DEFAULT_REPEAT_COUNT
    ): IntArray {
        require(frame.size == FRAME_BYTE_LENGTH) { "Frame must be exactly $FRAME_BYTE_LENGTH bytes" }
        // A count of 0 becomes 1, and 5 becomes 3.
        val safeRepeat = repeatCount.coerceIn(1, 3)
        // Per repeat: header mark/space, a mark/space pair per bit, a trailing mark; plus a gap between repeats
        val pulseCount = (2 + FRAME_BYTE_LENGTH * 8 * 2 + 1) * safeRepeat + (safeRepeat - 1)
        // With 2 repeats this is (2 + 288 + 1) * 2 + 1 = 583 entries, which the loop fills
        // exactly.
        val pattern = IntArray(pulseCount)
        var index = 0

        repeat(safeRepeat) { repetition ->
            pattern[index++] = HDR_MARK_US
            pattern[index++] = HDR_SPACE_US

            frame.forEach { byteValue ->
                val value = byteValue.toInt() and 0xFF
                // Bits go out least significant first, and a set bit gets the longer space.
                for (bitIndex in 0 until 8) {
                    val bitSet = ((value ushr bitIndex) and 1) == 1
                    pattern[index++] = BIT_MARK_US
                    pattern[index++] = if (bitSet) ONE_SPACE_US else ZERO_SPACE_US
                }
            }

            pattern[index++] = BIT_MARK_US
            // The repeat gap goes only between copies, so the pattern ends on a mark.
            if (repetition < safeRepeat - 1) {
                pattern[index++] = REPEAT_SPACE_US
            }
        }

        return pattern
    }

    fun formatHex(frame: ByteArray): String {
        return buildString {
            append("")
            frame.forEachIndexed { index, byteValue ->
                if (index > 0) append(" ")
                append("%02X".format(byteValue.toInt() and 0xFF))
            }
        }
    }

    fun formatCompactHex(frame: ByteArray): String {
        return buildString {
            append("")
            frame.forEachIndexed { index, byteValue ->
                if (index > 0) append("")
                append("%02X".format(byteValue.toInt() and 0xFF))
            }
        }
    }

    fun toTenMinuteTicks(minutesFromMidnight: Int): Int {
        // Negative inputs wrap into the day, so -5 becomes 1435. That gives 143.5, which rounds to
        // 144 and is then clamped to 143.
        val clamped = (minutesFromMidnight % (24 * 60) + (24 * 60)) % (24 * 60)
        return ((clamped / 10.0).roundToInt()).coerceIn(0, 143)
    }
}
