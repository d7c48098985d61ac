/*
 * The main screen's frame around the tab content, written from the pieces that exist: the tab bar
 * (a glass dock whose pill and tab columns are ComfortContent's second body), the status banner
 * (AnimatedPanelContent's first body) and the dialog that asks before a cross-thermal mode switch
 * (its buttons, icon, title and text are the compiled slot bodies).
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.AlertDialog
import app.climate.state.ClimateUiState
import app.climate.state.PendingThermalSwitch
import app.fan.rememberHapticFeedbackHelper
import app.theme.LocalAppColors
import app.theme.LocalAppSettings
import app.theme.LuxuryThemeColors
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

/** The bottom tab bar: blurred glass when blur is on, with one column per tab and a gliding pill. */
@Composable
fun SectionSelector(selected: Tab, hazeState: HazeState, onSelect: (Tab) -> Unit, modifier: Modifier) {
    val colors = LocalAppColors.current
    val settings = LocalAppSettings.current
    val haptics = rememberHapticFeedbackHelper()
    val shape = RoundedCornerShape(34.dp)
    val glass = if (settings.blurEnabled) {
        Modifier.hazeEffect(hazeState, HazeStyle(colors.dockFallbackBg, HazeTint(colors.dockTint), 24.dp, 0f))
    } else {
        Modifier.background(colors.dockFallbackBg)
    }
    val dock = ComfortContent(Tab.entries, selected, settings, colors, haptics, onSelect, 1)
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .height(68.dp)
            .clip(shape)
            .then(glass)
            .border(1.dp, colors.borderMid, shape)
            .padding(6.dp),
    ) {
        dock(this, currentComposer, 0)
    }
}

/** Asks before switching between cooling and heating while the compressor guard is on. */
@Composable
fun ThermalSwitchDialog(pending: PendingThermalSwitch, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val haptics = rememberHapticFeedbackHelper()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ScaffoldSwitchLambda(haptics, onConfirm, pending, colors, 0).invoke(currentComposer, 0) },
        dismissButton = { ButtonLambda(onDismiss, colors, 0).invoke(currentComposer, 0) },
        icon = { TextLambda(0, colors).invoke(currentComposer, 0) },
        title = { TextLambda(1, pending).invoke(currentComposer, 0) },
        text = { TextLabelLambda(message, 1).invoke(currentComposer, 0) },
        containerColor = colors.dialogBg,
        titleContentColor = colors.textPrimary,
        textContentColor = colors.textSecondary,
    )
}

/** The status banner: the current message in a capsule. */
@Composable
fun ErrorBanner(colors: LuxuryThemeColors, uiState: State<ClimateUiState>) {
    @Suppress("UNCHECKED_CAST")
    AnimatedPanelContent(colors, uiState as MutableState<Any?>)(null, currentComposer, 0)
}
