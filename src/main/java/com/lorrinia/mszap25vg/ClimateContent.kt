/*
 * The whole screen, as MainActivity shows it: the app theme from the saved settings, one HazeState
 * for the backdrop and every glass surface, the selected tab, and the accent of the current mode
 * (standby when the unit is off). The welcome screen or the main screen is drawn over the backdrop;
 * a mode switch parked by the compressor guard is asked about in a dialog.
 */
package com.lorrinia.mszap25vg

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.climate.state.ClimateViewModel
import app.fan.LocalHazeState
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LuxuryMotion
import app.ui.Tab
import app.ui.ThermalSwitchDialog
import app.ui.WelcomeBackdropContent
import dev.chrisbanes.haze.HazeState

@Composable
fun ClimateContent(viewModel: ClimateViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val settings = uiState.value.appSettings
    AppTheme(settings) {
        val colors = LocalAppColors.current
        val hazeState = remember { HazeState() }
        val tabState = remember { mutableStateOf(Tab.CLIMATE) }
        val acState = uiState.value.acState
        val accent = animateColorAsState(
            if (acState.powerOn) colors.getAccentForMode(acState.mode) else colors.standbyAccent,
            LuxuryMotion.colorSpec(settings.animationsEnabled),
            label = "modeAccent",
        )
        CompositionLocalProvider(LocalHazeState provides hazeState) {
            WelcomeBackdropContent(hazeState, accent.value, settings, uiState, viewModel, tabState, accent, colors)
            uiState.value.pendingThermalSwitch?.let { pending ->
                ThermalSwitchDialog(
                    pending,
                    if (pending.isRapidReversal) {
                        "Son komutun üzerinden 30 saniye geçmedi. Soğutma ile ısıtma arasındaki ani geçiş kompresörü zorlar; onaylarsanız kompresör 2–3 dk içinde devreye girer."
                    } else {
                        "Soğutma ile ısıtma arasında geçilecek. Kompresör koruması nedeniyle kompresör 2–3 dk içinde devreye girer."
                    },
                    viewModel::confirmPendingThermalSwitch,
                    viewModel::dismissPendingThermalSwitch,
                )
            }
        }
    }
}
