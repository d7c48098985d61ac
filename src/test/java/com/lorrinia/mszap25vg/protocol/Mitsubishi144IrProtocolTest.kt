/*
 * Checks Mitsubishi144IrProtocol's byte encoding against whole hex frames, then the clamping and
 * mode rules of single bytes, the checksum check and the pulse train lengths.
 */
package com.lorrinia.mszap25vg.protocol

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.TimerSettings
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WideVane
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The 144-bit frame every transport sends: bytes, checksum, timer ticks and the pulse train. */
class Mitsubishi144IrProtocolTest {
    private val p = Mitsubishi144IrProtocol

    @Test
    fun framesEncodeStateClockAndTimers() {
        // The clock argument goes in byte 10 as tenth-minute ticks: 720 / 10 = 72 = 0x48.
        assertEquals("23 CB 26 01 00 20 18 07 36 C0 48 00 00 00 00 00 00 92", p.formatHex(p.encodeFrame(AcState(), 720)))
        val heat = AcState(
            mode = AcMode.HEAT, targetTemp = 25, fanSpeed = FanSpeed.LOW, verticalVane = VerticalVane.POS_5,
            wideVane = WideVane.MIDDLE, timer = TimerSettings(true, 1410, true, 420),
        )
        // 14:35 is 87.5 ticks, rounded half up to 88.
        assertEquals("23 CB 26 01 00 20 08 09 30 69 58 8D 2A 07 00 00 00 F5", p.formatHex(p.encodeFrame(heat, 875)))
        // Econo cool only counts in COOL; temperatures are held to 16..31.
        assertEquals(0x20, p.encodeFrame(AcState(econoCool = true, targetTemp = 40))[14].toInt())
        // 40 is held to 31 and stored as 31 - 16 = 15.
        assertEquals(15, p.encodeFrame(AcState(targetTemp = 40))[7].toInt())
        assertEquals(0, p.encodeFrame(AcState(mode = AcMode.HEAT, econoCool = true))[14].toInt())
        // With only the off timer on, byte 13 is 0x03.
        assertEquals(0x03, p.encodeFrame(AcState(timer = TimerSettings(offTimerEnabled = true)))[13].toInt())
    }

    @Test
    fun checksumAndPulseTrainGuardTheirInput() {
        val frame = p.encodeFrame(AcState())
        assertTrue(p.verifyChecksum(frame))
        // One changed byte breaks the sum, so the check fails.
        frame[7] = (frame[7] + 1).toByte()
        assertFalse(p.verifyChecksum(frame))
        // A 17-byte array, one short of the 18-byte frame, fails.
        assertFalse(p.verifyChecksum(ByteArray(17)))
        // A repeat count of 0 still gives 291 entries; 2 gives 583 = 2 × 291 + 1.
        assertEquals(583, p.encodePulsePatternMicros(p.encodeFrame(AcState()), 2).size)
        assertEquals(291, p.encodePulsePatternMicros(p.encodeFrame(AcState()), 0).size)
        // 18 bytes at two hex digits each, with no separators.
        assertEquals(36, p.formatCompactHex(p.encodeFrame(AcState())).length)
    }
}
