/*
 * Runs the whole climate tab in the real activity, tapping the dial, the view toggle, power,
 * temperature, fan, mode and comfort controls in turn and checking the view model after each tap.
 * The sent helper waits until the newest command log entry carries a given summary, which shows
 * that the change went out on the simulation transport and did not only change state. Steps build
 * on one another: +1 starts from the dial's 16, and the heat prompt relies on the compressor guard
 * being on by default. The last taps leave the tab through its tiles.
 */
package app.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.MainActivity
import com.lorrinia.mszap25vg.RobolectricHost
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.FanSpeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The climate tab, tapped as a user taps it; every change reaches the simulation transport. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClimateTabTest {
    @get:Rule(order = 0)
    val host = RobolectricHost()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val viewModel get() = ViewModelProvider(app.activity)[ClimateViewModel::class.java]
    private val state get() = viewModel.uiState.value

    /**
     * The log is kept newest first, so firstOrNull is the most recent send.
     */
    private fun sent(label: String) = app.settleUntil { state.commandLog.firstOrNull()?.commandSummary == label }

    @Test
    fun powerModeTemperatureFanAndComfortAreSetByTapping() {
        app.onNodeWithText("Başla").performClick()
        // The dial: a tap at its start (lower left, 135°) asks for 16 °C.
        val number = app.onNodeWithText("23").fetchSemanticsNode().boundsInRoot
        val room = app.onNodeWithText("Oda", substring = true).fetchSemanticsNode().boundsInRoot
        // The dial centre is estimated from two text nodes: x from the reading, and y halfway
        // between the reading's top and the room label's bottom.
        val center = Offset(number.center.x, (number.top + room.bottom) / 2)
        // 80 dp converted to pixels, so 160 px at density 2, which keeps the tap the same physical
        // distance from the centre on any screen.
        val reach = 80f * app.activity.resources.displayMetrics.density
        // Equal steps left and down place the tap 45° below the horizontal on the left side, the
        // lower-left start of the arc.
        app.onRoot().performTouchInput { click(center + Offset(-reach, reach)) }
        app.waitForIdle()
        assertEquals(16, state.acState.targetTemp)
        // The other view: the ruler with its range and steps.
        app.tapInList("Kadran Görünümü")
        app.onNodeWithText("1°C Hassas Sıcaklık · Soğutma").assertExists()
        // A second tap on the same toggle returns to the dial view.
        app.tapInList("Kadran Görünümü")

        app.tapInList("Kapat")
        assertFalse(state.acState.powerOn)
        sent("Klima Kapatıldı")
        app.tapInList("Aç")
        assertTrue(state.acState.powerOn)

        app.tapInList("+1")
        assertEquals(17, state.acState.targetTemp)
        sent("Hedef Sıcaklık: 17°C")
        // 17 plus sixteen steps would be 33, yet the value stops at 31, so each +1 past the top of
        // the range is ignored.
        for (i in 1..16) app.tapInList("+1")
        assertEquals(31, state.acState.targetTemp)

        app.tapInList("Yüksek")
        assertEquals(FanSpeed.HIGH, state.acState.fanSpeed)
        app.tapInList("Nem Alma")
        assertEquals(AcMode.DRY, state.acState.mode)
        // Heating from a cooling cycle asks first while the guard is on.
        app.tapInList("Soğutma")
        app.tapInList("Isıtma")
        app.onNodeWithText("Isıtma Moduna Geçilsin mi?").assertExists()
        // Confirming the prompt applies heat; the button label shows the temperature it will use,
        // 25 °C.
        app.onNodeWithText("Isıtma (25°C)").performClick()
        app.waitForIdle()
        assertEquals(AcMode.HEAT, state.acState.mode)

        app.tapInList("Econo")
        // Econo is more than a flag: it also switches the mode from HEAT to COOL.
        assertEquals(AcMode.COOL to true, state.acState.mode to state.acState.econoCool)
        app.tapInList("Uyku")
        assertTrue(state.acState.isQuietSleepActive())
        app.tapInList("19 dB")
        // Choosing the 19 dB level also sets the fan to AUTO.
        assertEquals(FanSpeed.AUTO, state.acState.fanSpeed)
        app.tapInList("i-Save")
        assertTrue(state.acState.iSaveActive)
        app.onNodeWithContentDescription("i-Save").performTouchInput { longClick() }
        app.waitForIdle()
        // A long press on the i-Save control saves the current mode and temperature as the preset
        // and reports this in the banner.
        assertEquals("Soğutma i-Save kaydedildi (25°C)", state.statusBanner)

        app.tapInList("Klimayı Senkronize Et")
        sent("Durum Senkronizasyonu")
        // The airflow tile opens the airflow tab.
        app.tapInList("Dikey: ", substring = true, first = true)
        app.onNodeWithText("Oda Planı").assertExists()
        app.onNodeWithText("Klima").performClick()
        app.waitForIdle()
        // The transport badge opens the hardware tab.
        app.tapInList("Simülasyon")
        app.onNodeWithText("ESP8266 NodeMCU + KY-005").assertExists()
    }
}
