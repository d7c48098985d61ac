/*
 * Walks through the hardware tab from the welcome screen. It sets the simulated outdoor
 * temperature with a tap, selects the ESP8266 transport, types in the bridge address, then runs
 * the connection test, the beep test and a resend, checking both the bridge's recorded requests
 * and the view model. Text fields are found by the value they currently show, so each replacement
 * depends on the previous value having been saved. The test then clears the log, has a blank host
 * refused, lets a scan restore the address and leaves through the settings link.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.MainActivity
import com.lorrinia.mszap25vg.RobolectricHost
import com.lorrinia.mszap25vg.model.TransportMode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.Esp8266BridgeStub

/** The hardware tab, tapped and typed into as a user does, against the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HardwareTabTest {
    @get:Rule(order = 0)
    val host = RobolectricHost()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val bridge = Esp8266BridgeStub()
    private val viewModel get() = ViewModelProvider(app.activity)[ClimateViewModel::class.java]
    private val state get() = viewModel.uiState.value

    @After
    fun close() = bridge.close()

    private fun waitFor(done: () -> Boolean) = app.settleUntil(done)

    @Test
    fun theBridgeIsChosenConfiguredTestedAndSentTo() {
        app.onNodeWithText("Başla").performClick()
        app.onNodeWithText("Donanım").performClick()
        app.waitForIdle()
        // The simulated outdoor temperature: a tap near the ruler's right end.
        app.onNode(hasScrollToIndexAction()).performScrollToIndex(3)
        val header = app.onNodeWithText("Simülasyon Dış Hava").fetchSemanticsNode().boundsInRoot
        app.onRoot().performTouchInput {
            // x at 85 % of the root width and y 40 dp below the header (80 px at density 2) place
            // the tap near the right end of the ruler.
            click(Offset(width * 0.85f, header.bottom + 40f * app.activity.resources.displayMetrics.density))
        }
        app.waitForIdle()
        // Only a lower bound is checked, so the exact value the tap position produces does not
        // matter.
        assertTrue(state.telemetry.outdoorTemp > 38f)
        // The label shows whole degrees: toInt drops the fraction, so 39.6 appears as 39°C.
        app.onNodeWithText("${state.telemetry.outdoorTemp.toInt()}°C").assertExists()

        // Selecting the bridge checks its status at once, so the saved host is this machine first;
        // the stand-in's address is then typed in.
        viewModel.updateEspConfig("localhost", 80)
        app.tapInList("ESP8266 NodeMCU + KY-005")
        assertEquals(TransportMode.ESP8266_WIFI_IR, state.transportMode)

        // The host field is the first editable node showing the saved host; onFirst keeps the
        // lookup from failing if another node shows the same text.
        app.onAllNodes(hasSetTextAction() and hasText(state.espConfig.host)).onFirst().performTextReplacement(bridge.host)
        // The port field is found by the 80 stored just above.
        app.onAllNodes(hasSetTextAction() and hasText("80")).onFirst().performTextReplacement(bridge.port.toString())
        // Both typed values must reach the saved config before the connection test reads them.
        waitFor { state.espConfig.host == bridge.host && state.espConfig.port == bridge.port }

        app.tapInList("Bağlantı Testi")
        waitFor { state.espConfig.isConnected }
        app.tapInList("Klima Bip Testi", substring = true)
        waitFor { bridge.beeps.size == 1 && !state.isTestingBeep }
        app.tapInList("Tekrar Gönder")
        // The resend goes out as a state sync: one command reaches the bridge, and the log summary
        // reads Durum Senkronizasyonu.
        waitFor { bridge.commands.size == 1 && state.commandLog.firstOrNull()?.commandSummary == "Durum Senkronizasyonu" }
        // The frame sent is the live frame with its spaces removed, while the tab shows the spaced
        // form.
        assertEquals(state.liveHexFrame.replace(" ", ""), JSONObject(bridge.commands[0]).getString("rawHex"))
        app.onNodeWithText(state.liveHexFrame).assertExists()

        app.tapInList("Temizle")
        // Clearing empties the log at once, with no wait needed.
        assertTrue(state.commandLog.isEmpty())

        // A blank host is refused as the code refuses it.
        app.onAllNodes(hasSetTextAction() and hasText(bridge.host)).onFirst().performTextReplacement("")
        app.tapInList("Bağlantı Testi")
        waitFor { state.statusBanner == "Geçerli bir IP veya mDNS adı girin" }
        // onFirst lets the check pass even if the message appears in more than one node.
        app.onAllNodesWithText("Geçerli bir IP veya mDNS adı girin").onFirst().assertExists()

        // A scan finds the bridge by its discovery reply and fills in its address.
        app.tapInList("Ağda Bul")
        // The scan has to restore both host and port, because the host was blanked just before.
        waitFor { !state.isScanningEsp && state.espConfig.host == bridge.host && state.espConfig.port == bridge.port }
        assertEquals(listOf("MSZ_AP25_DISCOVER"), bridge.probes)

        // The link beside the title opens the settings tab.
        app.onNodeWithContentDescription("Ayarları Aç").performClick()
        app.waitForIdle()
        app.onNodeWithText("ve Özelleştirme").assertExists()
    }
}
