/*
 * Lays out the top-level screen: either the onboarding content, or the tabbed main screen with an
 * error banner and a tab bar layered over it. The selected tab and the UI state are shared
 * MutableState holders owned by the caller. The tab bar writes the tab, and the tab content
 * animates on every change.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.ContentTransform
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LuxuryMotion
import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import app.climate.state.ClimateViewModel
import com.lorrinia.mszap25vg.model.AppSettings
import dev.chrisbanes.haze.HazeState

/**
 * This is declared on AnimatedContentScope so it can be called from an AnimatedContent content
 * lambda. showWelcome is the value handed to that lambda rather than read from welcomeState, so
 * outgoing content keeps its own branch while it animates out.
 */
@Composable
fun AnimatedContentScope.WelcomeTransitionContent(
    showWelcome: Boolean,
    welcomeViewModel: ClimateViewModel,
    settings: AppSettings,
    hazeState: HazeState,
    tabState: MutableState<Tab>,
    welcomeState: State<ClimateUiState>,
    animationSpecs: State<Color>,
    navigator: LuxuryThemeColors,
) {
    if (showWelcome) {
        // The dismiss callback is a bound reference to the view model, so nothing here changes
        // state directly. This branch leaves only when the caller passes showWelcome as false.
        OnboardingContent(
            onEnterApp = welcomeViewModel::dismissWelcomeHero,
        )
    } else {
        // Children are drawn in order, so the banner and the tab bar added after the tab content
        // are painted over it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.Center,
            ) {
                // This is keyed on the selected tab. Every write to tabState.value, including one
                // from the tab bar below, runs the tab transition between the old and new tab
                // screens.
                AnimatedContent(
                    targetState = tabState.value,
                    transitionSpec = { AnimatedTransitionSpec(settings, 1)(this) as ContentTransform },
                    label = "iosTabTransition",
                ) { tab ->
                    TabContentRenderer(welcomeViewModel, tabState, welcomeState, animationSpecs)(this, tab, currentComposer, 0)
                }
            }

            // Reading welcomeState.value here subscribes this composable, so the banner shows or
            // hides whenever statusBanner switches between null and non-null.
            val hasError = welcomeState.value.statusBanner != null

            // The error banner slides in from the top; without animations it simply appears.
            val enter = if (settings.animationsEnabled) {
                // An initialOffsetY of -fullHeight starts the banner one full height of its own
                // above its slot. For example, a 56 px banner begins at -56 and springs to 0 while
                // growing from 88% scale.
                slideInVertically(
                    animationSpec = LuxuryMotion.springFor(true),
                    initialOffsetY = { fullHeight -> -fullHeight },
                ) + fadeIn(animationSpec = tween(180)) +
                    scaleIn(animationSpec = LuxuryMotion.springFor(true), initialScale = 0.88f)
            } else {
                EnterTransition.None
            }

            val exit = if (settings.animationsEnabled) {
                // The 150 ms fade ends before the 200 ms slide, so the banner is already invisible
                // for the last 50 ms of its upward travel.
                slideOutVertically(
                    animationSpec = tween(200, easing = LuxuryMotion.enterEasing),
                    targetOffsetY = { fullHeight -> -fullHeight },
                ) + fadeOut(animationSpec = tween(150))
            } else {
                ExitTransition.None
            }

            // Status-bar padding is repeated here because the banner sits in the outer Box, which
            // applies no insets.
            AnimatedVisibility(
                visible = hasError,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                enter = enter,
                exit = exit,
            ) {
                ErrorBanner(navigator, welcomeState)
            }

            // Selecting a tab only writes tabState, which drives the AnimatedContent above.
            SectionSelector(
                selected = tabState.value,
                hazeState = hazeState,
                onSelect = { tabState.value = it },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 14.dp, vertical = 14.dp),
            )
        }
    }
}
