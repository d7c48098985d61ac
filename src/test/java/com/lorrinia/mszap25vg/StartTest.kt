/*
 * Launches MainActivity under Robolectric with native graphics and drives it through the Compose
 * test rule. The host rule runs at order 0 and the compose rule at order 1, so the ViewModel
 * factory and Haze resets happen before the activity is created. Every test but the first taps
 * "Başla" to leave the welcome screen before checking the main screen, its tabs, the mode guard
 * dialog or the banner.
 */
package com.lorrinia.mszap25vg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.climate.state.ClimateViewModel
import app.ui.tapInList
import com.lorrinia.mszap25vg.model.AcMode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app started as a phone starts it (Robolectric is the host). The first test is also the
 * README's start command: it saves what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule(order = 0)
    val host = RobolectricHost()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartShowsTheWelcomeScreen() {
        app.waitForIdle()
        app.onNodeWithText("Başla").assertExists()
        // The bitmap takes the decor view's laid-out size, so the PNG has the activity window's
        // full size after waitForIdle.
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, and mkdirs does nothing when
        // target already exists.
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun enteringOpensTheMainScreenWithItsTabsAndARestartStaysThere() {
        app.onNodeWithText("Başla").performClick()
        app.waitForIdle()
        for (label in listOf("Klima", "Hava Akışı", "Program", "Donanım", "Ayarlar")) {
            app.onAllNodesWithText(label).fetchSemanticsNodes().let { assertEquals(label, true, it.isNotEmpty()) }
        }
        // recreate rebuilds the activity in the same test, so the welcome screen staying gone
        // shows that the entered state outlives the activity instance.
        app.activityRule.scenario.recreate()
        app.waitForIdle()
        app.onNodeWithText("Başla").assertDoesNotExist()
    }

    @Test
    fun tappingATabShowsItsScreen() {
        app.onNodeWithText("Başla").performClick()
        app.onNodeWithText("Program").performClick()
        app.waitForIdle()
        app.onNodeWithText("Zamanlar").assertExists()
        app.onNodeWithText("Hava Akışı").performClick()
        app.waitForIdle()
        app.onNodeWithText("Zamanlar").assertDoesNotExist()
    }

    @Test
    fun aCrossThermalSwitchWithTheGuardOnAsksAndAppliesOnConfirm() {
        app.onNodeWithText("Başla").performClick()
        // ViewModelProvider scoped to the activity returns the instance the screen already holds,
        // so the test sees the same uiState.
        val viewModel = ViewModelProvider(app.activity)[ClimateViewModel::class.java]
        // With the guard on, a switch to HEAT stops at a confirmation dialog; the mode only
        // changes on confirm.
        app.runOnUiThread { viewModel.selectMode(AcMode.HEAT) }
        app.waitForIdle()
        app.onNodeWithText("Isıtma Moduna Geçilsin mi?").assertExists()
        app.onNodeWithText("Isıtma (25°C)").performClick()
        app.waitForIdle()
        app.onNodeWithText("Isıtma Moduna Geçilsin mi?").assertDoesNotExist()
        assertEquals(AcMode.HEAT, viewModel.uiState.value.acState.mode)
    }

    @Test
    fun theBannerAppearsAfterAnActionAndClearsItself() {
        app.onNodeWithText("Başla").performClick()
        app.tapInList("Uyku")
        app.onNodeWithText("Sessiz Uyku aktif", substring = true).assertExists()
        // Advancing the paused main looper's clock by 3.3 s runs the banner's delayed clear;
        // waitForIdle then lets Compose recompose without it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300))
        app.waitForIdle()
        app.onNodeWithText("Sessiz Uyku aktif", substring = true).assertDoesNotExist()
    }
}
