/*
 * Drives the schedule tab. It toggles the off and on timers, edits a weekly slot through its
 * dialog, copies the slot to every day, switches it off and on, deletes one, and then uploads the
 * remaining program to the bridge. Every step reads the timer or the weekly rules from the
 * activity's view model. The counts carry forward: one Monday slot becomes seven, then six after
 * the delete, and those six are what the bridge receives once the ESP8266 transport is active.
 */
package app.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.MainActivity
import com.lorrinia.mszap25vg.RobolectricHost
import com.lorrinia.mszap25vg.model.TransportMode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.Esp8266BridgeStub

/** The schedule tab, tapped as a user taps it; the weekly program is uploaded to the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleTabTest {
    @get:Rule(order = 0)
    val host = RobolectricHost()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val bridge = Esp8266BridgeStub()
    private val viewModel get() = ViewModelProvider(app.activity)[ClimateViewModel::class.java]
    private val state get() = viewModel.uiState.value
    /**
     * Read through state each time, so it reflects the latest timer.
     */
    private val timer get() = state.acState.timer

    @After
    fun close() = bridge.close()

    @Test
    fun timersAndTheWeeklyProgramAreSetByTapping() {
        app.onNodeWithText("Başla").performClick()
        app.onNodeWithText("Program").performClick()
        app.waitForIdle()

        // The off timer: on, then half an hour later; the on timer likewise, then off again.
        app.tapBeside("Kapanma")
        assertTrue(timer.offTimerEnabled)
        app.tapInList("+30 dk", first = true)
        // Starting from 1410, which is 23:30, thirty more minutes give 1440. That value is stored
        // as is rather than wrapped to 0, while the screen shows it as 00:00.
        assertEquals(1410 + 30, timer.offTimerMinutesFromMidnight)
        app.onNodeWithText("00:00").assertExists()
        app.tapBeside("Açılma")
        app.onNodeWithText("Açılma").assertExists()
        assertTrue(timer.onTimerEnabled)
        app.tapBeside("Açılma")
        assertFalse(timer.onTimerEnabled)
        app.tapInList("1s Sonra Kapat")
        // The off timer was already on, and the quick action leaves it enabled.
        assertTrue(timer.offTimerEnabled)

        // A slot added to Monday, edited, copied to every day, switched off and on, deleted.
        app.tapInList("Rounded.Add")
        // The new slot is saved with the dialog's defaults: Monday, 21:30.
        app.onNodeWithText("Kaydet").performClick()
        app.waitForIdle()
        assertEquals(1, state.weeklyRules.size)
        val rule = state.weeklyRules.single()
        assertEquals(1 to (21 to 30), rule.dayOfWeek to (rule.hour to rule.minute))
        // Tapping the slot's time opens its editor, titled with the slot number and day.
        app.onNodeWithText("21:30").performClick()
        app.onNodeWithText("Dilim 1 · Pzt").assertExists()
        // performScrollTo brings hour 7, and then minute 45, into view before each tap.
        app.onNodeWithText("7").performScrollTo().performClick()
        app.onNodeWithText("45").performScrollTo().performClick()
        app.onNodeWithText("Kaydet").performClick()
        app.waitForIdle()
        // The saved rule must equal the old one with only hour and minute changed, so editing
        // keeps its id, day and other fields.
        assertEquals(rule.copy(hour = 7, minute = 45), state.weeklyRules.single())
        app.tapInList("Rounded.ContentCopy")
        // Copying leaves one rule per day, 1 to 7, in that order.
        assertEquals((1..7).toList(), state.weeklyRules.map { it.dayOfWeek })
        app.tapBeside("07:45")
        // tapBeside toggles the switch beside the first 07:45 row, which is the first rule.
        assertFalse(state.weeklyRules.first().enabled)
        app.tapBeside("07:45")
        assertTrue(state.weeklyRules.first().enabled)
        app.tapInList("Sil")
        // Sil removes one of the seven rules.
        assertEquals(6, state.weeklyRules.size)

        // The weekly switch turns the program on; with the bridge active, it is uploaded.
        viewModel.updateEspConfig(bridge.host, bridge.port)
        // The address is stored first because selecting the transport checks the bridge status at
        // once.
        app.runOnUiThread { viewModel.selectTransportMode(TransportMode.ESP8266_WIFI_IR) }
        app.settleUntil { state.espConfig.isConnected }
        // With the bridge connected, turning the weekly plan on uploads it straight away.
        app.tapBeside("Haftalık Plan")
        assertTrue(timer.weeklyTimerEnabled)
        app.settleUntil { bridge.schedules.size == 1 }
        // All six remaining rules are uploaded, since none of them is disabled.
        assertEquals(6, JSONObject(bridge.schedules[0]).getJSONArray("rules").length())
        app.tapInList("Planı cihaza gönder")
        // The send button uploads again, giving a second recorded schedule.
        app.settleUntil { bridge.schedules.size == 2 }
    }
}
