/*
 * The climate and settings tab screens. The tab renderer (compiled form) calls them with an
 * explicit composer through ClimateComponents; ControlPanel and SettingsScreen are the composables.
 */
package app.climate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import animation.runComposable
import app.climate.state.ClimateUiState
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.fan.rememberHapticFeedbackHelper
import app.theme.LocalAppColors
import app.ui.ComposableSingletons
import app.ui.ScaffoldSwitchLambda
import app.ui.SettingsHostLambda
import app.ui.SettingsLazyColumn
import app.ui.ComfortContent
import app.ui.AccentCardItem
import app.ui.ClimateCard
import app.ui.ClimateItemContent
import app.ui.ClimateSectionContent
import app.fan.GlassSurface
import app.theme.LocalAppSettings
import androidx.compose.foundation.layout.fillMaxWidth
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.FanSpeed

object ClimateComponents {
    fun climateScreen(
        uiState: ClimateUiState, accent: Color, onTogglePower: () -> Unit, onSelectMode: (AcMode) -> Unit,
        onSetTemperature: (Float) -> Unit, onStepTemperature: (Int) -> Unit, onSelectFanSpeed: (FanSpeed) -> Unit,
        onToggleEcono: () -> Unit, onToggleSleep: () -> Unit, onToggleISave: () -> Unit, onSaveISave: () -> Unit,
        onToggleQuiet: () -> Unit, onForceTransmit: () -> Unit, onOpenAirflowTab: () -> Unit, onOpenHardwareTab: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer) {
        ControlPanel(
            uiState, accent, onTogglePower, onSelectMode, onSetTemperature, onStepTemperature, onSelectFanSpeed,
            onToggleEcono, onToggleSleep, onToggleISave, onSaveISave, onToggleQuiet, onForceTransmit,
            onOpenAirflowTab, onOpenHardwareTab,
        )
    }

    fun settingsScreen(
        settings: AppSettings, onDarkMode: (Boolean) -> Unit, onThemeStyle: (AppThemeStyle) -> Unit,
        onBlurEnabled: (Boolean) -> Unit, onAnimationsEnabled: (Boolean) -> Unit, onHapticsEnabled: (Boolean) -> Unit,
        onCompressorGuard: (Boolean) -> Unit, onReopenWelcome: () -> Unit, onResetDefaults: () -> Unit,
        composer: Composer, changed: Int,
    ) = runComposable(composer) {
        SettingsScreen(
            settings, onDarkMode, onThemeStyle, onBlurEnabled, onAnimationsEnabled, onHapticsEnabled,
            onCompressorGuard, onReopenWelcome, onResetDefaults,
        )
    }
}

/**
 * The climate tab: the header bar (power, hardware link), the title row (resend, dial or ruler),
 * the control card with the temperature, the fan and mode selectors, the quick comfort toggles and
 * the airflow tile.
 */
@Composable
fun ControlPanel(
    uiState: ClimateUiState, accent: Color, onTogglePower: () -> Unit, onSelectMode: (AcMode) -> Unit,
    onSetTemperature: (Float) -> Unit, onStepTemperature: (Int) -> Unit, onSelectFanSpeed: (FanSpeed) -> Unit,
    onToggleEcono: () -> Unit, onToggleSleep: () -> Unit, onToggleISave: () -> Unit, onSaveISave: () -> Unit,
    onToggleQuiet: () -> Unit, onForceTransmit: () -> Unit, onOpenAirflowTab: () -> Unit, onOpenHardwareTab: () -> Unit,
) {
    val colors = LocalAppColors.current
    val settings = LocalAppSettings.current
    val showDial = remember { mutableStateOf(true) }
    val acState = uiState.acState
    val tempColor = if (acState.powerOn) colors.getAccentForMode(acState.mode) else colors.standbyAccent
    val statusText = if (acState.powerOn) "${acState.mode.displayName} · ${acState.fanSpeed.displayName}" else "Kapalı"
    TabList {
        item { ClimateItemContent(uiState, onOpenHardwareTab, onTogglePower, 0).invoke(this, currentComposer, 0) }
        item { ClimateItemContent(colors, onForceTransmit, showDial, 1).invoke(this, currentComposer, 0) }
        item {
            GlassSurface(Modifier.fillMaxWidth(), 28.dp) {
                ClimateCard(
                    showDial.value, settings.animationsEnabled, colors, statusText, acState, uiState.telemetry, uiState,
                    accent.value.toLong(), { t: Int -> onSetTemperature(t.toFloat()) }, onStepTemperature,
                    tempColor.value.toLong(), acState.powerOn && acState.mode != AcMode.FAN,
                ).invoke(this, currentComposer, 0)
            }
        }
        ClimateSectionContent(acState, onSelectFanSpeed, onSelectMode)
        item {
            ComfortContent(uiState.acState, onToggleEcono, onToggleSleep, onToggleISave, onSaveISave, onToggleQuiet, 0)
                .invoke(this, currentComposer, 0)
        }
        item { AccentCardItem(onOpenAirflowTab, accent, colors, acState).invoke(this, currentComposer, 0) }
    }
}

/** The settings tab, with the confirmation that reset asks for. */
@Composable
fun SettingsScreen(
    settings: AppSettings, onDarkMode: (Boolean) -> Unit, onThemeStyle: (AppThemeStyle) -> Unit,
    onBlurEnabled: (Boolean) -> Unit, onAnimationsEnabled: (Boolean) -> Unit, onHapticsEnabled: (Boolean) -> Unit,
    onCompressorGuard: (Boolean) -> Unit, onReopenWelcome: () -> Unit, onResetDefaults: () -> Unit,
) {
    val colors = LocalAppColors.current
    val haptics = rememberHapticFeedbackHelper()
    val showResetDialog = remember { mutableStateOf(false) }
    SettingsLazyColumn(
        colors, settings, onDarkMode, onThemeStyle, onBlurEnabled, onAnimationsEnabled, onHapticsEnabled,
        onCompressorGuard, haptics, onReopenWelcome, showResetDialog,
    )
    if (showResetDialog.value) {
        // Title, text and buttons are the compiled dialog bodies; confirming closes the dialog,
        // clicks and resets, cancelling only closes it.
        AlertDialog(
            onDismissRequest = { showResetDialog.value = false },
            title = { ComposableSingletons.lambda1Cached.invoke(currentComposer, 0) },
            text = { ComposableSingletons.lambda2Cached.invoke(currentComposer, 0) },
            confirmButton = { ScaffoldSwitchLambda(haptics, onResetDefaults, showResetDialog, colors, 1).invoke(currentComposer, 0) },
            dismissButton = { SettingsHostLambda(showResetDialog, 0, colors).invoke(currentComposer, 0) },
            containerColor = colors.dialogBg,
            titleContentColor = colors.textPrimary,
            textContentColor = colors.textSecondary,
        )
    }
}

/** Every tab's scrolling list, clear of the status bar above and the tab bar below. */
@Composable
fun TabList(content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 110.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = content,
    )
}
