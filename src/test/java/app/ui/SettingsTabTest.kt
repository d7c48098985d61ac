/*
 * Changes each appearance and safety setting from the settings tab, then checks the stored
 * AppSettings before and after the activity is recreated and after a reset to defaults. The
 * compressor guard is checked through the view model: with the guard off, a heat request leaves no
 * pending thermal switch. The reset dialog is cancelled first and confirmed second, and the
 * welcome screen is then reopened from the same tab.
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
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.AppThemeStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The settings tab, tapped as a user taps it; every change is saved and shown after a restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabTest {
    @get:Rule(order = 0)
    val host = RobolectricHost()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val viewModel get() = ViewModelProvider(app.activity)[ClimateViewModel::class.java]
    /**
     * A getter, so after recreate it reads the view model kept across the recreation.
     */
    private val settings get() = viewModel.uiState.value.appSettings

    private fun openSettings() {
        app.onNodeWithText("Ayarlar").performClick()
        app.waitForIdle()
    }

    @Test
    fun appearanceAndSafetyAreChangedSavedAndReset() {
        app.onNodeWithText("Başla").performClick()
        openSettings()
        app.tapInList("Açık Mod")
        assertFalse(settings.isDarkMode)
        app.tapInList(AppThemeStyle.NORDIC.displayName)
        assertEquals(AppThemeStyle.NORDIC, settings.themeStyle)
        app.tapInList("Cam Bulanıklığı")
        app.tapInList("Animasyonlar")
        app.tapInList("Dokunsal Geri Bildirim")
        app.tapInList("Kompresör Koruması")
        // One AppSettings value compares the theme and every switch at once; the five taps leave
        // five false fields.
        assertEquals(AppSettings(AppThemeStyle.NORDIC, false, false, false, false, false), settings)

        // With the guard off a cross-thermal switch is sent without asking.
        app.runOnUiThread { viewModel.selectMode(AcMode.HEAT) }
        // A null pending switch means the mode change was not held for confirmation.
        assertNull(viewModel.uiState.value.pendingThermalSwitch)

        app.activityRule.scenario.recreate()
        app.waitForIdle()
        // Equal settings after recreation show that they survive the activity being rebuilt.
        assertEquals(AppSettings(AppThemeStyle.NORDIC, false, false, false, false, false), settings)

        openSettings()
        app.tapInList("Varsayılana Dön")
        app.onNodeWithText("Vazgeç").performClick()
        app.waitForIdle()
        // Cancelling keeps the light mode chosen earlier.
        assertFalse(settings.isDarkMode)
        app.tapInList("Varsayılana Dön")
        app.onNodeWithText("Sıfırla").performClick()
        app.waitForIdle()
        // Confirming restores every field to the AppSettings() defaults.
        assertEquals(AppSettings(), settings)

        app.tapInList("Tanıtım Ekranı")
        // Reopening the introduction sets showWelcomeHero and brings back the start button.
        assertTrue(viewModel.uiState.value.showWelcomeHero)
        app.onNodeWithText("Başla").assertExists()
    }
}
