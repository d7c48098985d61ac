/*
 * Stacks a blurred backdrop under an animated switch between the welcome flow and the main tabbed
 * screen, both driven by one shared UI state. The backdrop reads showWelcomeHero and the power flag to
 * set its visibility and strength. The switch passes the same state holders to both sides.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.fan.EditorialBackground
import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.model.AppSettings
import dev.chrisbanes.haze.HazeState

@Composable
fun WelcomeBackdropContent(
    hazeState: HazeState,
    tintColor: Color,
    settings: AppSettings,
    mainState: State<ClimateUiState>,
    welcomeViewModel: ClimateViewModel,
    tabState: MutableState<Tab>,
    animationSpecs: State<Color>,
    navigator: LuxuryThemeColors,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The backdrop is drawn first, so everything else paints over it. It stays enabled during
        // welcome even with power off, at half the alpha used on the main screen (0.24 versus
        // 0.48).
        EditorialBackground(
            hazeState = hazeState,
            accentColor = tintColor,
            blurEnabled = mainState.value.acState.powerOn || mainState.value.showWelcomeHero,
            backdropProgress = if (mainState.value.showWelcomeHero) 0.24f else 0.48f,
        )

        // This is keyed only on the Boolean, so the transition runs just when showWelcomeHero flips.
        // Its content lambda has AnimatedContentScope as receiver, which the
        // WelcomeTransitionContent extension requires.
        AnimatedContent(
            targetState = mainState.value.showWelcomeHero,
            transitionSpec = { AnimatedTransitionSpec(settings, 0)(this) as ContentTransform },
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
