/*
 * Starts the real activity under Robolectric, passes the welcome screen, opens the airflow tab and
 * taps vane and scene chips, reading each result from the activity's ClimateViewModel. The
 * vertical and horizontal vane chips each set one field, while a scene sets several fields at
 * once. The last scene is then followed through to the frame logged by the simulation transport.
 */
package app.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.MainActivity
import com.lorrinia.mszap25vg.RobolectricHost
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WideVane
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The airflow tab, tapped as a user taps it in the running app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AirflowTabTest {
    /**
     * Order 0 makes RobolectricHost the outer rule, so it is in place before the activity launches
     * and is torn down after the activity closes.
     */
    @get:Rule(order = 0)
    val host = RobolectricHost()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * ViewModelProvider on the activity returns the same view model the screen uses, so the state
     * read here is what the taps changed.
     */
    private val viewModel get() = ViewModelProvider(app.activity)[ClimateViewModel::class.java]
    private val state get() = viewModel.uiState.value

    /**
     * Shortens each tap step to the label alone.
     */
    private fun tap(text: String) = app.tapInList(text)

    @Test
    fun vanesAndScenesAreSetByTapping() {
        app.onNodeWithText("Başla").performClick()
        app.onNodeWithText("Hava Akışı").performClick()
        tap("Orta (3)")
        assertEquals(VerticalVane.POS_3, state.acState.verticalVane)
        tap("Salınım")
        assertEquals(VerticalVane.SWING, state.acState.verticalVane)
        tap("Sol Max")
        assertEquals(WideVane.LEFT_MAX, state.acState.wideVane)
        tap("Çift Yön")
        assertEquals(WideVane.WIDE, state.acState.wideVane)
        app.onNodeWithText("Yatay Kanat · Wide Vane").assertExists()

        tap("Kış Konforu")
        with(state.acState) {
            // Comparing two lists of Any checks all five scene fields in one assertion, and a
            // failure prints both full lists.
            assertEquals(listOf<Any>(AcMode.HEAT, 24, FanSpeed.AUTO, VerticalVane.POS_5, WideVane.WIDE),
                listOf<Any>(mode, targetTemp, fanSpeed, verticalVane, wideVane))
        }
        tap("Ekonomik Gün")
        assertTrue(state.acState.econoCool)
        // The banner carries the scene's temperature, 26 here.
        app.onNodeWithText("Ekonomik Gün uygulandı (26°C)").assertExists()
        // The simulation transport got the scene's frame: econo cool sits in byte 14.
        app.settleUntil { state.commandLog.firstOrNull()?.commandSummary == "Senaryo: Ekonomik Gün" }
        // Index 14 counts from zero, so this is the fifteenth byte; "20" means the whole byte
        // equals 0x20 in this scene.
        assertEquals("20", state.commandLog.first().hexFrame.split(" ")[14])
    }
}
