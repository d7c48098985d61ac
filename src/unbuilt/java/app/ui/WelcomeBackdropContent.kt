/*
 * Stacks a blurred backdrop under an animated switch between the welcome flow and the main tabbed
 * screen, both driven by one shared UI state. The backdrop reads showWelcome and the power flag to
 * set its visibility and strength. The switch passes the same state holders to both sides.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.HazeBackdrop
import app.design.AppNavigator
import app.climate.state.ClimateUiState
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.model.AppSettings
import dev.chrisbanes.haze.HazeState
import G.Y0_2

@Composable
fun WelcomeBackdropContent(
    hazeState: HazeState,
    tintColor: Long,
    settings: AppSettings,
    mainState: MutableState<ClimateUiState>,
    welcomeViewModel: ClimateViewModel,
    tabState: MutableState<ClimateTab>,
    animationSpecs: Y0_2,
    navigator: AppNavigator,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The backdrop is drawn first, so everything else paints over it. It stays enabled during
        // welcome even with power off, at half the alpha used on the main screen (0.24 versus
        // 0.48).
        HazeBackdrop(
            hazeState = hazeState,
            tintColor = tintColor,
            enabled = mainState.value.deviceState.powerOn || mainState.value.showWelcome,
            alpha = if (mainState.value.showWelcome) 0.24f else 0.48f,
            modifier = null,
        )

        // This is keyed only on the Boolean, so the transition runs just when showWelcome flips.
        // Its content lambda has AnimatedContentScope as receiver, which the
        // WelcomeTransitionContent extension requires.
        AnimatedContent(
            targetState = mainState.value.showWelcome,
            transitionSpec = { adaptiveTransitionSpec(settings) },
            label = "welcomeToMain",
        ) { showWelcome ->
            WelcomeTransitionContent(
                showWelcome = showWelcome,
                welcomeViewModel = welcomeViewModel,
                settings = settings,
                hazeState = hazeState,
                tabState = tabState,
                welcomeState = mainState,
                animationSpecs = animationSpecs,
                navigator = navigator,
            )
        }
    }
}
