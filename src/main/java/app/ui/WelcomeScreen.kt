/*
 * Renders a three-page onboarding screen and sends the user on through a single onEnterApp
 * callback. OnboardingContent keeps the current page index, reads the matching slide from the
 * features list, and draws three parts: page buttons with dot indicators, two floating pills and
 * fading copy. HeroSection draws a track that calls the same callback when tapped or when its
 * handle is dragged fully to the left. Endless motion runs only when the animations setting is on,
 * and Haze blur is used only when the blur setting is on and a haze state is provided.
 */
@file:JvmName("WelcomeScreen")

package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.AcUnit
import androidx.compose.material.icons.rounded.Air
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Eco
import androidx.compose.material.icons.rounded.Memory
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import app.theme.LocalAppColors
import app.theme.LocalAppSettings
import app.theme.LuxuryMotion
import app.fan.LocalHazeState
import app.fan.rememberHapticFeedbackHelper
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Slides in page order. Index 0 is shown first, and features.lastIndex decides when the next
 * button leaves onboarding instead of advancing. The dot indicator loops over features.indices, so
 * adding or removing a slide changes the dot count with no other edits. The "\n" breaks in
 * headline become real line breaks in the large 30 sp text.
 */
@JvmField
val features = listOf(
    HeroSlide(
        topPillLine1 = "Akıllı İklimlendirme,",
        topPillLine2 = "Kusursuz Konfor",
        topIcon = Icons.Rounded.AcUnit,
        midPillLine1 = "19 dB Sessiz Akış",
        midPillLine2 = "ve Econo Cool",
        midIcon = Icons.Rounded.Eco,
        headline = "Akıllı\nİklim,\nSadeleşti",
        subtitle = "Mitsubishi Electric MSZ-AP25VG-ET1 klimanızı zarif, güvenli ve eksiksiz kontrolle yönetin."
    ),
    HeroSlide(
        topPillLine1 = "Motorlu Vane &",
        topPillLine2 = "Wide Vane Akışı",
        topIcon = Icons.Rounded.Air,
        midPillLine1 = "Kompresör Koruması",
        midPillLine2 = "& Akıllı Mod Hafızası",
        midIcon = Icons.Rounded.Shield,
        headline = "Güvenli\nHava,\nTam Kontrol",
        subtitle = "Soğutma ve ısıtma modları ayrı sıcaklık hafızasıyla çalışır; dikey ve yatay kanatçık tek dokunuşla ayarlanır."
    ),
    HeroSlide(
        topPillLine1 = "ESP8266 NodeMCU",
        topPillLine2 = "+ KY-005 Hazır",
        topIcon = Icons.Rounded.Memory,
        midPillLine1 = "Modem Dostu Bağlantı",
        midPillLine2 = "ve Bip Testi",
        midIcon = Icons.Rounded.Air,
        headline = "Tak, Bağlan,\nAnında\nYönet",
        subtitle = "Ağınızı yormayan güvenli yerel köprü ile 144-bit Mitsubishi IR kontrolünü saniyeler içinde başlatın."
    )
)

/**
 * Page changes come only from the two round buttons, and both clamp the index. Leaving onboarding
 * is always delegated to onEnterApp, either from the next button on the last page or from
 * HeroSection.
 */
@Composable
internal fun OnboardingContent(onEnterApp: () -> Unit) {
    val colors = LocalAppColors.current
    val settings = LocalAppSettings.current
    val feedback = rememberHapticFeedbackHelper()
    val hazeState = LocalHazeState.current
    // Held with remember, so the page index lasts only while this composable stays in composition
    // and starts again at 0 when it is recreated.
    var currentPage by remember { mutableIntStateOf(0) }
    // Indexing cannot go out of range, because the back and next handlers keep currentPage within
    // 0..features.lastIndex.
    val slide = features[currentPage]
    val useMotion = settings.animationsEnabled

    // Declared without values and assigned exactly once in each branch below, so Kotlin's
    // definite-assignment check ensures that all three are set.
    val collageFloatA: Float
    val collageFloatB: Float
    val chevronPointer: Float
    // rememberInfiniteTransition is only called in this branch, so switching the setting off
    // removes the transition from composition and stops its frame updates entirely. Switching it
    // back on starts the loops fresh.
    if (useMotion) {
        val transition = rememberInfiniteTransition(label = "heroFloat")
        // Used as a pixel translationY, because graphicsLayer works in pixels. It swings from -6
        // to 6 over 3400 ms and back, so one full bob takes 6800 ms.
        collageFloatA = transition.animateFloat(
            initialValue = -6f,
            targetValue = 6f,
            animationSpec = infiniteRepeatable(tween(3400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "floatA"
        ).value
        // Runs in the opposite direction with a longer 4000 ms leg, so the two pills drift out of
        // step instead of moving together.
        collageFloatB = transition.animateFloat(
            initialValue = 7f,
            targetValue = -7f,
            animationSpec = infiniteRepeatable(tween(4000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "floatB"
        ).value
        // Sweeps from 0 to 3 every 1400 ms and then jumps back to 0. With chevrons at positions 0,
        // 1 and 2, the bright spot passes over all three and slightly past the last before it
        // restarts.
        chevronPointer = transition.animateFloat(
            initialValue = 0f,
            targetValue = 3f,
            animationSpec = infiniteRepeatable(tween(1400, easing = FastOutSlowInEasing), RepeatMode.Restart),
            label = "chevronShimmer"
        ).value
    } else {
        // Zero offsets leave both pills at their padded layout positions.
        collageFloatA = 0f
        collageFloatB = 0f
        // Static shimmer position between the chevrons
        chevronPointer = 1.5f
    }

    // SpaceBetween together with the weighted middle Box pins the nav row to the top and the copy
    // with the track to the bottom, and the collage takes all the leftover height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(horizontal = 22.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Back button. It uses a blurred glass look only when blur is enabled and a haze
                // state exists, and otherwise a solid unselected-pill background.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .then(
                            if (settings.blurEnabled && hazeState != null) {
                                Modifier.hazeEffect(
                                    hazeState,
                                    style = HazeStyle(
                                        backgroundColor = colors.dockFallbackBg,
                                        tint = HazeTint(colors.glassTint),
                                        blurRadius = 18.dp,
                                        noiseFactor = 0f
                                    )
                                )
                            } else {
                                Modifier.background(colors.pillUnselectedBg)
                            }
                        )
                        .border(1.dp, colors.outlinePillBorder, CircleShape)
                        .clickable {
                            feedback.performTick()
                            // The guard keeps the index at 0 or above. On the first page a tap
                            // still gives feedback but does not change the page.
                            if (currentPage > 0) currentPage--
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowLeft,
                        contentDescription = "Önceki",
                        modifier = Modifier.size(22.dp),
                        tint = colors.textPrimary
                    )
                }
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(colors.accentGlow)
                        .clickable {
                            feedback.performTick()
                            // With three slides, taps on pages 0 and 1 move forward, and a tap on
                            // page 2 (lastIndex) calls onEnterApp instead of moving past the end.
                            if (currentPage < features.lastIndex) currentPage++ else onEnterApp()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = "Sonraki",
                        modifier = Modifier.size(22.dp),
                        tint = colors.focalInk
                    )
                }
            }

            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colors.pillUnselectedBg)
                    .border(1.dp, colors.borderHighlight, CircleShape)
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One animated-width call runs per slide in a fixed order. This keeps each dot's
                // animation state tied to its position for as long as the features list does not
                // change size.
                for (index in features.indices) {
                    // The active dot grows to 16 dp and the others shrink to 6 dp. quickSpec
                    // builds the spec from the animations setting.
                    val dotWidth by animateDpAsState(
                        targetValue = if (index == currentPage) 16.dp else 6.dp,
                        animationSpec = LuxuryMotion.springFor(settings.animationsEnabled),
                        label = "dotWidth"
                    )
                    Box(
                        modifier = Modifier
                            .height(6.dp)
                            .width(dotWidth)
                            .clip(CircleShape)
                            .background(
                                if (index == currentPage) colors.accentGlow
                                else colors.textSubtle.copy(alpha = 0.45f)
                            )
                    )
                }
            }
        }

        // weight(1f) lets this Box fill whatever height the nav row and bottom column leave. Its
        // two pills anchor to its top corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // graphicsLayer comes before clip, background and border, so the whole pill, including
            // its outline, moves by collageFloatA at draw time without a new layout pass.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 4.dp, top = 28.dp)
                    .graphicsLayer { translationY = collageFloatA }
                    .clip(CircleShape)
                    .background(colors.focalSurface)
                    .border(1.dp, colors.outlinePillBorder, CircleShape)
                    .padding(start = 8.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A radial gradient fades the soft accent into the pill surface, so the icon sits
                // on a glow rather than a hard disc.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.radialGradient(
                                listOf(colors.accentMid.copy(alpha = 0.48f), colors.focalSurface)
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = slide.topIcon,
                        contentDescription = null,
                        modifier = Modifier.size(19.dp),
                        tint = colors.focalInk
                    )
                }
                Column {
                    Text(
                        text = slide.topPillLine1,
                        color = colors.focalInk,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 15.sp
                    )
                    Text(
                        text = slide.topPillLine2,
                        color = colors.textSecondary,
                        fontSize = 11.sp,
                        lineHeight = 14.sp
                    )
                }
            }

            // This pill sits on the opposite corner, 56 dp lower, so it does not overlap the
            // headline pill. It bobs with collageFloatB and uses the same blur-or-solid choice as
            // the back button, with a stronger 22 dp radius.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 56.dp, end = 2.dp)
                    .graphicsLayer { translationY = collageFloatB }
                    .clip(CircleShape)
                    .then(
                        if (settings.blurEnabled && hazeState != null) {
                            Modifier.hazeEffect(
                                hazeState,
                                style = HazeStyle(
                                    backgroundColor = colors.dockFallbackBg,
                                    tint = HazeTint(colors.glassTint),
                                    blurRadius = 22.dp,
                                    noiseFactor = 0f
                                )
                            )
                        } else {
                            Modifier.background(colors.pillUnselectedBg)
                        }
                    )
                    .border(
                        1.dp,
                        Brush.verticalGradient(listOf(colors.outlinePillBorder, colors.borderHighlight)),
                        CircleShape
                    )
                    .padding(start = 20.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // End alignment keeps both text lines flush against the icon bubble on the pill's
                // right side.
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = slide.midPillLine1,
                        color = colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 15.sp
                    )
                    Text(
                        text = slide.midPillLine2,
                        color = colors.textMuted,
                        fontSize = 11.sp,
                        lineHeight = 14.sp
                    )
                }
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .background(colors.pillUnselectedBg)
                        .border(1.dp, colors.accentMid.copy(alpha = 0.55f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = slide.midIcon,
                        contentDescription = null,
                        modifier = Modifier.size(19.dp),
                        tint = colors.accentMid
                    )
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The target is the slide object itself, so each page change swaps the copy. The
            // settings check runs inside transitionSpec, so a crossfade or an instant swap is
            // chosen at the moment of each change.
            AnimatedContent(
                targetState = slide,
                transitionSpec = {
                    if (settings.animationsEnabled) {
                        fadeIn() togetherWith fadeOut()
                    } else {
                        EnterTransition.None togetherWith ExitTransition.None
                    }
                },
                label = "heroCopy"
            ) { target ->
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // The content lambda uses target rather than slide, so the outgoing copy keeps
                    // showing its own text while it fades out.
                    Text(
                        text = target.headline,
                        color = colors.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = target.subtitle,
                        color = colors.textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // The shimmer position is passed in as pageProgress. Despite the parameter name, the
            // value comes from the chevron loop, or is fixed at 1.5 when motion is off.
            HeroSection(chevronPointer, onEnterApp)
        }
    }
}

/**
 * Draws a 70 dp pill track with a round handle at its right end. Tapping the track, tapping the
 * handle, or dragging the handle all the way left calls onEnterApp. Drag distance is kept in
 * pixels in dragOffset, and swipeOffset animates toward it to move the handle.
 */
@Composable
private fun HeroSection(pageProgress: Float, onEnterApp: () -> Unit) {
    val colors = LocalAppColors.current
    val settings = LocalAppSettings.current
    val feedback = rememberHapticFeedbackHelper()
    val hazeState = LocalHazeState.current
    val density = LocalDensity.current
    // Stays 0 until the first layout reports a size, so the first measured bound below is clamped
    // to 1.
    var trackWidth by remember { mutableFloatStateOf(0f) }
    // Distance in pixels that the handle has been pulled left from its resting right-hand spot,
    // kept within 0..maxOffset.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // Animates toward dragOffset, so the handle follows the finger. When dragOffset resets to 0 on
    // release, the handle slides back with the spec that smoothSpec builds from the animations
    // setting.
    val swipeOffset by animateFloatAsState(
        targetValue = dragOffset,
        animationSpec = LuxuryMotion.springFor(settings.animationsEnabled),
        label = "swipeStart"
    )
    val handleSizePx = with(density) { 58.dp.toPx() }
    val trackPaddingPx = with(density) { 6.dp.toPx() }
    // Distance the handle can travel inside the padded track
    val maxOffset = (trackWidth - handleSizePx - trackPaddingPx * 2.0f).coerceAtLeast(1f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .onSizeChanged { trackWidth = it.width.toFloat() }
            .clip(CircleShape)
            .then(
                if (settings.blurEnabled && hazeState != null) {
                    Modifier.hazeEffect(
                        hazeState,
                        style = HazeStyle(
                            backgroundColor = colors.dockFallbackBg,
                            tint = HazeTint(colors.dockTint),
                            blurRadius = 22.dp,
                            noiseFactor = 0f
                        )
                    )
                } else {
                    Modifier.background(colors.dockFallbackBg)
                }
            )
            .border(
                1.dp,
                Brush.horizontalGradient(listOf(colors.outlinePillBorder, colors.borderHighlight)),
                CircleShape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                feedback.performStrongClick()
                onEnterApp()
            }
            .pointerInput(maxOffset) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (dragOffset >= maxOffset) {
                            feedback.performStrongClick()
                            onEnterApp()
                        }
                        dragOffset = 0f
                    },
                    onDragCancel = { dragOffset = 0f }
                ) { change, dragAmount ->
                    change.consume()
                    // Leftward drags report negative amounts, so subtracting makes them grow the
                    // offset. For example, a 20 px pull left turns 0 into 20, while dragging back
                    // to the right shrinks it until it reaches 0.
                    dragOffset = (dragOffset - dragAmount).coerceIn(0f, maxOffset)
                }
            }
            .padding(6.dp)
    ) {
        // The 74 dp end padding is the 58 dp handle plus 16 dp of space, which keeps the label and
        // chevrons clear of the handle at rest.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 22.dp, end = 74.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Başla", color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)

            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                repeat(3) { index ->
                    // Chevrons closest to the shimmer position are the most opaque
                    val distance = abs(pageProgress - index.toFloat())
                    // Alpha falls by 0.42 per unit of distance and is clamped to 0.22..0.92. With
                    // a shimmer position of 1.5, the chevrons get 0.37, 0.79 and 0.79. At position
                    // 0 they get 0.92 (capped from 1.0), 0.58 and 0.22 (raised from 0.16).
                    val alpha = (1f - (distance * 0.42f)).coerceIn(0.22f, 0.92f)
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colors.textPrimary.copy(alpha = alpha)
                    )
                }
            }
        }

        // The offset lambda runs at placement time, so each animated swipeOffset frame moves the
        // handle without recomposing. The negative x moves it left from its top-end spot inside
        // the 6 dp padding.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset { IntOffset(-swipeOffset.roundToInt(), 0) }
                .size(58.dp)
                .clip(CircleShape)
                .background(colors.accentGlow)
                .clickable {
                    // Tapping the handle enters directly, which matches the track's own click
                    // handler.
                    feedback.performStrongClick()
                    onEnterApp()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
                contentDescription = "Uygulamaya Gir",
                modifier = Modifier.size(24.dp),
                tint = colors.focalInk
            )
        }
    }
}
