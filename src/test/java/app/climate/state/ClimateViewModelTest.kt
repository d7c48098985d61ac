package app.climate.state

import android.app.Application
import android.content.Context
import android.hardware.IConsumerIrService
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.model.WideVane
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Runs the main looper (viewModelScope) and waits for IO threads until [done] holds. */
fun settle(timeoutMs: Long = 8000, done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class ClimateViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val vm = ClimateViewModel(app)
    private val state get() = vm.uiState.value

    private fun lastLog() = state.commandLog.first()

    @Test
    fun powerToggleSendsTheNewFrameOverTheSimulation() {
        vm.togglePower()
        settle { state.commandLog.isNotEmpty() }
        assertFalse(state.acState.powerOn)
        assertEquals("Klima Kapatıldı", lastLog().commandSummary)
        assertEquals(TransportMode.SIMULATION, lastLog().transport)
        // Byte 5 carries the power bit; the log holds the frame that was sent.
        assertEquals("00", lastLog().hexFrame.split(" ")[5])
        assertEquals(state.liveHexFrame, lastLog().hexFrame)
    }

    @Test
    fun everySavedChangeSurvivesANewViewModel() {
        vm.selectMode(AcMode.DRY)
        vm.stepTemperature(2)
        vm.setFanSpeed(FanSpeed.HIGH)
        vm.selectVerticalVane(VerticalVane.SWING)
        vm.selectWideVane(WideVane.LEFT)
        vm.setOnTimer(true, 450)
        vm.setDarkMode(false)
        vm.setThemeStyle(AppThemeStyle.NORDIC)
        vm.updateEspConfig("10.0.0.9", 8080)
        vm.selectTransportMode(TransportMode.ANDROID_IR_BLASTER)
        vm.upsertWeeklyRule(WeeklyScheduleRule("r1", 2, 0, hour = 7, minute = 30))
        vm.dismissWelcomeHero()
        settle()

        val again = ClimateViewModel(app).uiState.value
        assertEquals(state.acState, again.acState)
        assertEquals(AcMode.DRY, again.acState.mode)
        assertEquals(26, again.acState.dryTemp)
        assertEquals(state.appSettings, again.appSettings)
        assertEquals(TransportMode.ANDROID_IR_BLASTER, again.transportMode)
        assertEquals("10.0.0.9" to 8080, again.espConfig.host to again.espConfig.port)
        assertEquals(state.weeklyRules, again.weeklyRules)
        assertFalse(again.showWelcomeHero)
    }

    @Test
    fun temperatureStaysInRangeAndIsRememberedPerMode() {
        vm.stepTemperature(20)
        assertEquals(31, state.acState.targetTemp)
        vm.setTargetTemp(3, true)
        assertEquals(16, state.acState.targetTemp)
        // A mode switch and back restores the edited value, not a stale one.
        vm.setMode(AcMode.HEAT)
        vm.setMode(AcMode.COOL)
        assertEquals(16, state.acState.targetTemp)
        // The same value while off powers the unit on.
        vm.togglePower()
        vm.setTargetTemp(16, true)
        assertTrue(state.acState.powerOn)
        // A dial drag waits for the debounce before it is sent.
        settle { !state.isTransmitting && state.commandLog.isNotEmpty() }
        val sent = state.commandLog.size
        vm.updateTemperature(20.4f)
        settle()
        assertEquals(sent, state.commandLog.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        settle { state.commandLog.size == sent + 1 }
        assertEquals("Hedef Sıcaklık: 20°C", lastLog().commandSummary)
    }

    @Test
    fun crossThermalSwitchWaitsForConfirmationWhileTheGuardIsOn() {
        vm.selectMode(AcMode.HEAT)
        val pending = state.pendingThermalSwitch!!
        assertEquals(AcMode.HEAT, pending.targetMode)
        assertEquals(25, pending.targetTemp)
        assertEquals(AcMode.COOL, state.acState.mode)
        vm.dismissPendingThermalSwitch()
        assertNull(state.pendingThermalSwitch)
        assertEquals(AcMode.COOL, state.acState.mode)

        vm.selectMode(AcMode.HEAT)
        vm.confirmPendingThermalSwitch()
        assertNull(state.pendingThermalSwitch)
        assertEquals(AcMode.HEAT to 25, state.acState.mode to state.acState.targetTemp)
        assertTrue(state.statusBanner!!.contains("Kompresör"))

        // With the guard off the switch is sent at once; a non-crossing switch never asks.
        vm.setCompressorGuardEnabled(false)
        vm.selectMode(AcMode.COOL)
        assertNull(state.pendingThermalSwitch)
        assertEquals(AcMode.COOL, state.acState.mode)
        vm.setCompressorGuardEnabled(true)
        vm.selectMode(AcMode.DRY)
        assertNull(state.pendingThermalSwitch)
        assertEquals(AcMode.DRY, state.acState.mode)
    }

    @Test
    fun comfortToggleRulesRestoreWhatTheyReplaced() {
        vm.setFanSpeed(FanSpeed.HIGH)
        vm.selectVerticalVane(VerticalVane.POS_3)
        vm.toggleSleepMode()
        assertTrue(state.acState.isQuietSleepActive())
        vm.toggleSleepMode()
        assertEquals(FanSpeed.HIGH to VerticalVane.POS_3, state.acState.fanSpeed to state.acState.verticalVane)

        vm.toggleQuietShortcut()
        assertEquals(FanSpeed.SILENT, state.acState.fanSpeed)
        vm.toggleQuietShortcut()
        assertEquals(FanSpeed.AUTO, state.acState.fanSpeed)

        vm.toggleISave()
        assertTrue(state.acState.iSaveActive)
        assertEquals(25 to FanSpeed.SILENT, state.acState.targetTemp to state.acState.fanSpeed)
        vm.toggleISave()
        assertFalse(state.acState.iSaveActive)
        assertEquals(23 to FanSpeed.AUTO, state.acState.targetTemp to state.acState.fanSpeed)

        // Long press: the current setting becomes the cool preset, and nothing is sent.
        settle { !state.isTransmitting }
        val sent = state.commandLog.size
        vm.stepTemperature(-2)
        settle { state.commandLog.size == sent + 1 }
        vm.saveCurrentAsISave()
        settle()
        assertEquals(sent + 1, state.commandLog.size)
        assertEquals(21, state.acState.coolISavePreset.targetTemp)

        vm.selectMode(AcMode.FAN)
        vm.toggleEconoCool()
        assertEquals(AcMode.COOL, state.acState.mode)
        assertTrue(state.acState.econoCool)
        vm.toggleEconoCool()
        assertFalse(state.acState.econoCool)
    }

    @Test
    fun sceneSetsModeTemperatureFanVanesAndEcono() {
        val econoDay = state.scenes.first { it.id == "econo_day" }
        vm.applyScene(state.scenes.first { it.id == "winter_hearth" })
        with(state.acState) {
            assertEquals(listOf<Any>(AcMode.HEAT, 24, FanSpeed.AUTO, VerticalVane.POS_5, WideVane.WIDE),
                listOf<Any>(mode, targetTemp, fanSpeed, verticalVane, wideVane))
        }
        vm.applyScene(econoDay)
        assertTrue(state.acState.econoCool)
        settle { state.commandLog.firstOrNull()?.commandSummary == "Senaryo: ${econoDay.title}" }
    }

    @Test
    fun timersSetTheirOwnFields() {
        vm.setOnTimer(true, 450)
        assertEquals(true to 450, state.acState.timer.onTimerEnabled to state.acState.timer.onTimerMinutesFromMidnight)
        assertFalse(state.acState.timer.offTimerEnabled)
        vm.setOffTimer(true, 1380)
        assertEquals(true to 1380, state.acState.timer.offTimerEnabled to state.acState.timer.offTimerMinutesFromMidnight)
        vm.setQuickOffTimerAfter(0)
        assertEquals(false to 1380, state.acState.timer.offTimerEnabled to state.acState.timer.offTimerMinutesFromMidnight)
        assertEquals("Kapanma zamanlayıcısı iptal edildi", state.statusBanner)
        vm.setQuickOffTimerAfter(60)
        assertTrue(state.acState.timer.offTimerEnabled)
        settle { state.commandLog.size >= 4 }
        assertEquals("Açılma Zamanlayıcı: 07:30", state.commandLog.last().commandSummary)
    }

    @Test
    fun weeklyRulesKeepFourADaySortedAndCopy() {
        for (hour in listOf(20, 6, 12, 9)) vm.upsertWeeklyRule(WeeklyScheduleRule("d1_$hour", 1, 0, hour = hour))
        vm.upsertWeeklyRule(WeeklyScheduleRule("d1_fifth", 1, 0, hour = 22))
        assertEquals("Gün başına en fazla 4 zaman dilimi eklenebilir", state.statusBanner)
        assertEquals(listOf(6, 9, 12, 20), state.weeklyRules.map { it.hour })
        assertEquals(listOf(1, 3, 2, 0), state.weeklyRules.map { it.slotIndex })

        vm.upsertWeeklyRule(state.weeklyRules[0].copy(hour = 23))
        assertEquals(listOf(9, 12, 20, 23), state.weeklyRules.map { it.hour })
        vm.toggleWeeklyRule("d1_9")
        assertFalse(state.weeklyRules.first { it.id == "d1_9" }.enabled)
        vm.deleteWeeklyRule("d1_12")
        assertEquals(3, state.weeklyRules.size)

        vm.upsertWeeklyRule(WeeklyScheduleRule("d3", 3, 0, hour = 5))
        vm.copyDayRulesTo(1, listOf(1, 3, 4))
        assertEquals(listOf(1, 1, 1, 3, 3, 3, 4, 4, 4), state.weeklyRules.map { it.dayOfWeek })
        assertEquals(listOf(9, 20, 23), state.weeklyRules.filter { it.dayOfWeek == 3 }.map { it.hour })
        assertEquals(state.weeklyRules, ClimateViewModel(app).uiState.value.weeklyRules)
    }

    @Test
    fun phoneBlasterAbsenceIsReported() {
        assertFalse(state.hasPhoneIrBlaster)
        vm.selectTransportMode(TransportMode.ANDROID_IR_BLASTER)
        vm.togglePower()
        settle { state.commandLog.isNotEmpty() }
        assertFalse(lastLog().success)
        assertEquals("Bu telefonda dahili IR verici yok. ESP8266 köprüsünü kullanın.", state.statusBanner)
    }

    @Test
    fun phoneBlasterSendsTheFrameTwiceOnA38kHzCarrier() {
        val emitter = RecordingIrEmitter()
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java, emitter)
        val vm = ClimateViewModel(app)
        val state = { vm.uiState.value }
        assertTrue(state().hasPhoneIrBlaster)
        vm.selectTransportMode(TransportMode.ANDROID_IR_BLASTER)
        vm.forceTransmitCurrentFrame()
        settle { emitter.sent.isNotEmpty() && state().commandLog.isNotEmpty() }
        val frame = state().liveHexFrame.split(" ").map { it.toInt(16).toByte() }.toByteArray()
        assertEquals(38000, emitter.sent.single().first)
        assertEquals(Mitsubishi144IrProtocol.encodePulsePatternMicros(frame, 2).toList(), emitter.sent.single().second.toList())
        val log = state().commandLog.first()
        assertTrue(log.success)
        assertEquals(TransportMode.ANDROID_IR_BLASTER to state().liveHexFrame, log.transport to log.hexFrame)
    }

    /** The Robolectric host has no IR emitter of its own; this one records what it is given. */
    private class RecordingIrEmitter : IConsumerIrService.Stub() {
        val sent = CopyOnWriteArrayList<Pair<Int, IntArray>>()
        override fun hasIrEmitter() = true
        override fun transmit(packageName: String, carrierFrequency: Int, pattern: IntArray) {
            sent += carrierFrequency to pattern
        }
        override fun getCarrierFrequencies() = intArrayOf(30000, 60000)
    }

    @Test
    fun simulationStepsEveryTwoAndAHalfSeconds() {
        vm.setSimulatedOutdoorTemp(60f)
        assertEquals(46f, state.telemetry.outdoorTemp)
        val before = state.telemetry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400))
        assertEquals(before, state.telemetry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(state.telemetry.powerWatts != before.powerWatts)
        // Dry mode draws 292 W and takes 0.18 % humidity a step: three steps must add both up.
        vm.selectMode(AcMode.DRY)
        val dry = state.telemetry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500))
        assertEquals(dry.indoorHumidity - 0.54f, state.telemetry.indoorHumidity, 0.001f)
        assertEquals(dry.dailyEstimatedKwh + 3 * 0.292f * 0.00069444446f, state.telemetry.dailyEstimatedKwh, 0.00001f)
    }

    @Test
    fun bannerClearsItselfAndSettingsResetAndWelcomeReopens() {
        vm.setBlurEnabled(false)
        vm.setAnimationsEnabled(false)
        vm.setHapticsEnabled(false)
        vm.resetAppSettingsToDefault()
        assertEquals(com.lorrinia.mszap25vg.model.AppSettings(), state.appSettings)
        assertEquals("Görünüm ayarları varsayılana sıfırlandı", state.statusBanner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertNull(state.statusBanner)

        vm.dismissWelcomeHero()
        vm.reopenWelcomeHero()
        assertTrue(state.showWelcomeHero)
        assertFalse(ClimateViewModel(app).uiState.value.showWelcomeHero)
        vm.clearCommandLog()
        assertTrue(state.commandLog.isEmpty())
    }
}
