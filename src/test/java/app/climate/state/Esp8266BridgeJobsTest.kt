/*
 * Drives the view model's ESP8266 jobs against a bridge reached over a host and port, then asserts
 * both what the bridge recorded and what the UI state shows. Each test first calls connect, which
 * stores the bridge address, switches the transport and waits until the status check marks the
 * link connected. The bridge's lists (commands, beeps, schedules, probes) record which requests
 * reached it and in what order. A test sets the bridge's failure flags only after it has checked
 * the success path, so every later request fails. The view model is built directly on the test
 * application, with no activity.
 */
package app.climate.state

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Esp8266BridgeStub

/** The ESP8266 bridge jobs, run through the view model against the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
class Esp8266BridgeJobsTest {
    private val bridge = Esp8266BridgeStub()
    private val vm = ClimateViewModel(ApplicationProvider.getApplicationContext<Application>())
    /**
     * A getter, not a stored value, so each read sees the latest uiState after the background jobs
     * have changed it.
     */
    private val state get() = vm.uiState.value

    @After
    fun close() = bridge.close()

    private fun connect() {
        // The address is stored before the transport switch because selecting the ESP8266
        // transport starts a status check against whatever address is saved.
        vm.updateEspConfig(bridge.host, bridge.port)
        vm.selectTransportMode(TransportMode.ESP8266_WIFI_IR)
        settle { state.espConfig.isConnected }
    }

    @Test
    fun selectingTheBridgeChecksItsStatus() {
        connect()
        // The firmware version and signal strength come from the bridge's status reply; pairing
        // them lets one assertion check both.
        assertEquals("v3.1" to -58, state.espConfig.firmwareVersion to state.espConfig.lastRssiDbm)
        assertTrue(state.statusBanner!!.startsWith("NodeMCU bağlı"))
    }

    @Test
    fun commandsCarryTheFrameAndFailuresAreRetriedAndReported() {
        connect()
        vm.togglePower()
        // The wait covers both sides, the request recorded by the bridge and the entry in the
        // command log, before either is read.
        settle { bridge.commands.size == 1 && state.commandLog.isNotEmpty() }
        val body = JSONObject(bridge.commands[0])
        // Toggling from the starting state sends power false, so the view model starts with the
        // unit on.
        assertFalse(body.getBoolean("power"))
        assertEquals(state.liveHexFrame.replace(" ", ""), body.getString("rawHex"))
        // Each two-character pair of rawHex becomes one byte, so "C4" gives 196, which is stored
        // as the signed byte -60. The checksum is then checked over the rebuilt frame.
        val frame = body.getString("rawHex").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertTrue(Mitsubishi144IrProtocol.verifyChecksum(frame))
        // Entry 0 is the newest one: later in this test the same index holds the failed send, so
        // the log is kept newest first.
        assertTrue(state.commandLog[0].success)

        bridge.failCommands = true
        vm.forceTransmitCurrentFrame()
        // The count rising from one to three shows that the failing transmit reached the bridge
        // twice, a first attempt and one retry, before isTransmitting was cleared.
        settle { bridge.commands.size == 3 && !state.isTransmitting }
        assertFalse(state.commandLog[0].success)
        assertFalse(state.espConfig.isConnected)
        assertEquals("NodeMCU (127.0.0.1) yanıt vermedi: IR gönderilemedi", state.statusBanner)
    }

    @Test
    fun testBeepFallsBackToACommand() {
        connect()
        vm.sendTestBeepToEsp()
        settle { !state.isTestingBeep && state.commandLog.isNotEmpty() }
        // When the beep endpoint answers, the beep is recorded and no IR command is needed.
        assertEquals(1, bridge.beeps.size)
        assertTrue(state.statusBanner!!.startsWith("Test sinyali gönderildi"))

        bridge.failBeep = true
        vm.sendTestBeepToEsp()
        // When the beep is refused, the same call sends an IR command instead: one command reaches
        // the bridge and a second log entry appears.
        settle { bridge.commands.size == 1 && state.commandLog.size == 2 }
        assertTrue(state.statusBanner!!.startsWith("KY-005 ile klimaya iletildi"))
    }

    @Test
    fun weeklyProgramIsUploadedWithItsEnabledSlots() {
        connect()
        vm.upsertWeeklyRule(WeeklyScheduleRule("a", 1, 0, hour = 7))
        // This rule is disabled, so the upload carries only the first rule.
        vm.upsertWeeklyRule(WeeklyScheduleRule("b", 2, 0, hour = 8, enabled = false))
        // Turning the weekly timer on uploads the program by itself, with no separate sync call.
        vm.setWeeklyTimerEnabled(true)
        settle { bridge.schedules.size == 1 && !state.isSyncingSchedule }
        val body = JSONObject(bridge.schedules[0])
        assertTrue(body.getBoolean("enabled"))
        assertEquals(1, body.getJSONArray("rules").length())
        assertEquals(7, body.getJSONArray("rules").getJSONObject(0).getInt("hour"))
        assertEquals("Haftalık program NodeMCU'ya yüklendi (1 aktif dilim)", state.statusBanner)
        // A manual sync uploads again; the second recorded schedule shows that it runs even though
        // nothing changed.
        vm.syncScheduleToEsp()
        settle { bridge.schedules.size == 2 }
    }

    @Test
    fun scanFindsTheBridgeAndBlankHostIsRefused() {
        // The saved port differs from the bridge's port, so the later port assertion shows that
        // the scan replaced it with the port it found.
        vm.updateEspConfig("127.0.0.1", 1)
        vm.scanForEsp8266()
        settle(15000) { !state.isScanningEsp && state.espConfig.isConnected }
        // Exactly one discovery probe reached the bridge during the scan.
        assertEquals(listOf("MSZ_AP25_DISCOVER"), bridge.probes)
        assertEquals(bridge.port, state.espConfig.port)

        // A host made only of spaces counts as blank, and the link stays disconnected.
        vm.updateEspConfig("  ", 80)
        vm.testEsp8266Connection()
        settle { !state.isTestingEsp && !state.espConfig.isConnected }
        assertEquals("Geçerli bir IP veya mDNS adı girin", state.statusBanner)
    }
}
