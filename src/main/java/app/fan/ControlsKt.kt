/*
 * Provides themed Compose controls for a settings-style screen: a ruler slider for integers, a
 * photo backdrop, frosted glass panels, a pressable tile, a toggle switch, a rolling digit readout
 * and a title row. Every piece reads theme colors and app settings from composition locals, and
 * turning animations off replaces springs and fades with snaps or plain rendering.
 * EditorialBackground registers its photo layer as a haze source on the HazeState it is given.
 * GlassSurface blurs whatever state it finds in LocalHazeState, so the caller must pass the same
 * HazeState to both and draw the backdrop behind the glass. ClickableTile is GlassSurface with
 * press scaling, haptics and a click handler added.
 */
@file:JvmName("ControlsKt")

package app.fan

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import app.theme.LocalAppColors
import app.theme.LocalAppSettings
import app.theme.LuxuryMotion
import kotlin.math.roundToInt

/**
 * Defaults to null, and GlassSurface then paints a solid fallback background instead of a blur.
 */
@JvmField
val LocalHazeState = compositionLocalOf<HazeState?> { null }

/**
 * Draws a horizontal ruler with one tick per integer in range, a filled bar up to the value and a
 * round thumb. Taps and drags both map the pointer x position to a value, and the new value is
 * reported through onValueChange.
 */
@Composable
fun RulerSlider(
    value: Int,
    range: IntRange,
    accentColor: Color,
    enabled: Boolean = true,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    val animationsEnabled = LocalAppSettings.current.animationsEnabled
    val haptics = rememberHapticFeedbackHelper()
    // The pointer handlers are installed once with pointerInput(Unit) and never restarted, so they
    // read the callback, range and enabled flag through these updated-state holders to see current
    // values rather than those captured on first composition.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val currentRange by rememberUpdatedState(range)
    val currentEnabled by rememberUpdatedState(enabled)
    // Clamped to at least 1 so a single-value range such as 5..5 divides by 1 and gives fraction 0
    // instead of dividing by zero.
    val denominator = (range.last - range.first).coerceAtLeast(1)
    // Example: range 16..30 with value 23 gives 7 / 14 = 0.5; a value outside the range is clamped
    // to 0 or 1.
    val targetFraction = ((value - range.first).toFloat() / denominator).coerceIn(0f, 1f)
    var dragging by remember { mutableStateOf(false) }
    // A disabled slider animates its bar to empty whatever its value.
    val animatedFraction by animateFloatAsState(
        targetValue = if (enabled) targetFraction else 0f,
        animationSpec = if (animationsEnabled) {
            spring(dampingRatio = 0.86f, stiffness = 460f)
        } else {
            snap()
        },
        label = "rulerFraction"
    )
    val thumbScale by animateFloatAsState(
        targetValue = if (dragging && animationsEnabled) 1.15f else 1f,
        animationSpec = LuxuryMotion.springFor(animationsEnabled),
        label = "rulerThumbScale"
    )
    val accent by animateColorAsState(
        targetValue = accentColor,
        animationSpec = LuxuryMotion.colorSpec(animationsEnabled),
        label = "rulerAccent"
    )
    // Holds the last value this slider emitted, so repeated pointer positions within one step are
    // ignored.
    var localValue by remember { mutableIntStateOf(value) }
    // Outside a drag, a value change from the parent resyncs localValue during composition; during
    // a drag the external value is ignored so a lagging parent cannot pull the value back.
    if (localValue != value && !dragging) localValue = value

    // Maps a pointer x position to a value, leaving 8% of the width as dead zone on each side.
    fun updateFromFraction(x: Float, width: Float) {
        if (!currentEnabled || width <= 0f) return
        val edge = width * 0.08f
        val trackWidth = (width - edge * 2f).coerceAtLeast(1f)
        // Example: width 500 gives edge 40 and track 420; x = 250 gives ratio 210 / 420 = 0.5, and
        // range 16..30 then yields 0.5 * 14 + 16 = 23.
        val ratio = ((x - edge) / trackWidth).coerceIn(0f, 1f)
        val next = (ratio * (currentRange.last - currentRange.first) + currentRange.first)
            .roundToInt()
            .coerceIn(currentRange.first, currentRange.last)
        // Haptic tick and callback fire only when the rounded value changes, so small finger
        // movements within one step produce no repeated events.
        if (next != localValue) {
            localValue = next
            haptics.performTick()
            currentOnValueChange(next)
        }
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(58.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Brush.verticalGradient(listOf(colors.rulerTrackTop, colors.rulerTrackBottom)))
            .border(1.dp, colors.rulerBorder, RoundedCornerShape(24.dp))
            .pointerInput(Unit) {
                // A tap jumps straight to the tapped value; size here is the pointer-input area,
                // which matches the canvas.
                detectTapGestures { offset ->
                    updateFromFraction(offset.x, size.width.toFloat())
                }
            }
            .pointerInput(Unit) {
                // Kept in its own pointerInput so tap detection and drag detection run
                // independently on the same element.
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        dragging = true
                        updateFromFraction(offset.x, size.width.toFloat())
                    },
                    onDragEnd = { dragging = false },
                    onDragCancel = { dragging = false }
                ) { change, _ ->
                    change.consume()
                    updateFromFraction(change.position.x, size.width.toFloat())
                }
            }
    ) {
        val width = size.width
        val height = size.height
        // Nothing is drawn until layout has given the canvas a real size.
        if (width <= 0f || height <= 0f) return@Canvas
        // Uses the same 8% inset as updateFromFraction, so ticks and thumb sit exactly where
        // touches map to values.
        val padding = width * 0.08f
        val usable = (width - padding * 2f).coerceAtLeast(1f)
        val span = (range.last - range.first).coerceAtLeast(1)
        val centerY = height / 2f
        val tickLength = height * 0.3f
        // Draws one line per integer, so a wide range draws one tick per step.
        for (tick in range) {
            val tickX = padding + usable * (tick - range.first).toFloat() / span.toFloat()
            drawLine(
                color = colors.rulerBorder,
                start = Offset(tickX, centerY - tickLength / 2f),
                end = Offset(tickX, centerY + tickLength / 2f),
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
        // Follows the animated fraction, not localValue, so the thumb trails a fast drag until the
        // spring settles.
        val progressX = padding + usable * animatedFraction
        val barColor = if (enabled) accent else accent.copy(alpha = 0.4f)
        drawLine(
            color = barColor,
            start = Offset(padding, centerY),
            end = Offset(progressX, centerY),
            strokeWidth = 4.dp.toPx(),
            cap = StrokeCap.Round
        )
        // The thumb grows by 15% while dragging, because thumbScale targets 1.15 in that state.
        val thumbRadius = 7.dp.toPx() * thumbScale
        drawCircle(
            color = Color.White,
            radius = thumbRadius,
            center = Offset(progressX, centerY)
        )
        // The smaller inner dot in the bar color over the white circle forms a ring-style thumb;
        // when disabled it takes the same faded color as the bar.
        drawCircle(
            color = barColor,
            radius = thumbRadius * 0.55f,
            center = Offset(progressX, centerY)
        )
    }
}

/**
 * Layers, from back to front: base color, the tinted photo and its gradient overlay as the haze
 * source, a radial accent glow, and a dim layer whose opacity rises with backdropProgress.
 */
@Composable
fun EditorialBackground(
    hazeState: HazeState,
    accentColor: Color,
    blurEnabled: Boolean,
    backdropProgress: Float,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    val settings = LocalAppSettings.current
    val ambient by animateColorAsState(
        targetValue = accentColor,
        animationSpec = LuxuryMotion.colorSpec(settings.animationsEnabled),
        label = "editorialAmbient"
    )
    // With blur on, dimming equals backdropProgress; without blur it adds 0.14 and caps at 0.76,
    // so a progress of 0.7 gives 0.84, which is capped to 0.76.
    val dimAlpha by animateFloatAsState(
        targetValue = if (blurEnabled) backdropProgress else (0.14f + backdropProgress).coerceAtMost(0.76f),
        animationSpec = LuxuryMotion.dimSpec(520, settings.animationsEnabled),
        label = "editorialDim"
    )
    // Only the global blur setting decides whether the photo registers as a haze source; the
    // blurEnabled parameter changes only glow strength and dimming.
    val sourceModifier = if (settings.blurEnabled) {
        Modifier.fillMaxSize().hazeSource(state = hazeState)
    } else {
        Modifier.fillMaxSize()
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.baseBg, RectangleShape)
    ) {
        // Luminance-weighted saturation, per-channel tint scale and lift for the backdrop photo.
        val photoFilter = remember(colors) {
            val tint = colors.photoTint
            val red = tint.red
            val green = tint.green
            val blue = tint.blue
            val saturation = colors.photoSaturation
            // The luma weights are scaled by 1 - saturation: saturation 1 zeroes them, leaving
            // each row with only its own channel scale, while saturation 0 makes every row a
            // weighted gray of the same luma.
            val inverse = 1 - saturation
            val lumaR = 0.2126f * inverse
            val lumaG = 0.7152f * inverse
            val lumaB = 0.0722f * inverse
            val contrast = colors.photoContrast
            val lift = colors.photoLift
            val redScale = red * contrast
            val greenScale = green * contrast
            val blueScale = blue * contrast
            // The four rows are concatenated into the 20-element, row-major 4x5 matrix ColorMatrix
            // expects; the last row passes alpha through unchanged.
            ColorFilter.colorMatrix(
                ColorMatrix(
                    floatArrayOf((lumaR + saturation) * redScale, redScale * lumaG, redScale * lumaB, 0f, red * lift) +
                        floatArrayOf(greenScale * lumaR, (lumaG + saturation) * greenScale, greenScale * lumaB, 0f, green * lift) +
                        floatArrayOf(lumaR * blueScale, lumaG * blueScale, blueScale * (lumaB + saturation), 0f, blue * lift) +
                        floatArrayOf(0f, 0f, 0f, 1f, 0f)
                )
            )
        }
        // Only this box is the haze source, so the glow and dim layer drawn after it are not part
        // of what glass panels blur.
        Box(modifier = sourceModifier) {
            Image(
                painter = painterResource(id = 2130968577),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alpha = colors.photoAlpha,
                colorFilter = photoFilter
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to colors.photoOverlayTop,
                            0.45f to colors.photoOverlayMid,
                            1f to colors.photoOverlayBottom
                        )
                    )
            )
        }
        // Drawn outside the haze source, on top of the photo; the glow is stronger with blur
        // (alpha 0.22) than without it (0.14).
        Canvas(modifier = Modifier.fillMaxSize()) {
            val cx = size.width / 2f
            val cy = size.height / 2f
            drawRect(
                brush = Brush.radialGradient(
                    colors = listOf(ambient.copy(alpha = if (blurEnabled) 0.22f else 0.14f), Color.Transparent),
                    center = Offset(cx, cy),
                    radius = size.maxDimension * 0.7f
                )
            )
            // Painted last, so the dim covers both the photo and the glow.
            drawRect(color = colors.baseBg.copy(alpha = dimAlpha))
        }
    }
}

/**
 * Draws a rounded panel that blurs the backdrop behind it when allowed, otherwise a solid fill,
 * then adds a sheen gradient and a three-stop border. Colors follow a fixed order of precedence:
 * selected, then active with an accent color, then the default theme colors.
 */
@Composable
fun GlassSurface(
    modifier: Modifier,
    cornerRadius: Dp,
    blurRadius: Dp = 20.dp,
    blurEnabled: Boolean = true,
    accentColor: Color? = null,
    active: Boolean = false,
    selected: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = LocalAppColors.current
    val settings = LocalAppSettings.current
    val hazeState = LocalHazeState.current
    val shape = RoundedCornerShape(cornerRadius)
    // A selected surface is never blurred and always gets the solid selected fill; the active flag
    // has no effect unless accentColor is non-null.
    val canUseHaze = settings.blurEnabled && blurEnabled && hazeState != null && !selected
    val isDark = colors.isDark
    // Animated separately from borderBottom so the top edge of the border reads brighter than the
    // bottom.
    val borderTop by animateColorAsState(
        targetValue = if (selected) {
            if (isDark) Color.White.copy(alpha = 0.88f) else colors.focalSurface
        } else if (active && accentColor != null) {
            accentColor.copy(alpha = 0.62f)
        } else {
            colors.borderHighlight
        },
        animationSpec = LuxuryMotion.colorSpec(settings.animationsEnabled),
        label = "glassBorderTop"
    )
    val borderBottom by animateColorAsState(
        targetValue = if (selected) {
            if (isDark) Color.White.copy(alpha = 0.32f) else colors.focalSurface.copy(alpha = 0.72f)
        } else if (active && accentColor != null) {
            accentColor.copy(alpha = 0.18f)
        } else {
            colors.borderShadow
        },
        animationSpec = LuxuryMotion.colorSpec(settings.animationsEnabled),
        label = "glassBorderBottom"
    )
    val tintColor by animateColorAsState(
        targetValue = if (selected) {
            colors.focalSurfaceTranslucent
        } else if (active && accentColor != null) {
            accentColor.copy(alpha = if (isDark) 0.22f else 0.16f)
        } else {
            colors.glassTint
        },
        animationSpec = LuxuryMotion.colorSpec(settings.animationsEnabled),
        label = "glassTint"
    )
    // The null check is repeated so hazeState is smart-cast to non-null for hazeEffect.
    val hazeModifier = if (canUseHaze && hazeState != null) {
        Modifier.hazeEffect(
            state = hazeState,
            style = HazeStyle(
                backgroundColor = colors.glassFallbackBg,
                tint = HazeTint(tintColor),
                blurRadius = blurRadius,
                noiseFactor = 0f
            )
        )
    } else {
        Modifier.background(
            if (selected) {
                colors.focalSurface
            } else if (active && accentColor != null) {
                colors.glassFallbackBg
            } else {
                colors.glassFallbackBg
            }
        )
    }
    // Drawn above the blur or fallback fill; the dark-theme variants add a faint dark bottom or a
    // stronger white top so the panel keeps some edge definition.
    val sheen = if (selected && isDark) {
        Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.26f), Color.White.copy(alpha = 0.04f))
        )
    } else if (selected) {
        Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.1f), Color.Transparent)
        )
    } else if (isDark) {
        Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.12f), Color.White.copy(alpha = 0.03f), Color.Black.copy(alpha = 0.12f))
        )
    } else {
        Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.55f), Color.White.copy(alpha = 0.12f), Color.Transparent)
        )
    }
    // The clip comes first so the blur, sheen and border all stay inside the rounded shape.
    Box(
        modifier = modifier
            .clip(shape)
            .then(hazeModifier)
            .background(sheen)
            .border(1.dp, Brush.verticalGradient(listOf(borderTop, colors.borderMid, borderBottom)), shape)
    ) {
        content()
    }
}

/**
 * Adds a press-to-shrink effect, a haptic tick and the click and long-click handlers around
 * GlassSurface, passing every styling argument through unchanged.
 */
@Composable
fun ClickableTile(
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)? = null,
    cornerRadius: Dp,
    blurRadius: Dp = 20.dp,
    blurEnabled: Boolean = true,
    accentColor: Color? = null,
    active: Boolean = false,
    selected: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    val haptics = rememberHapticFeedbackHelper()
    val animationsEnabled = LocalAppSettings.current.animationsEnabled
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // While pressed the tile shrinks to 96.5% of its size, but only when animations are on.
    val targetScale = if (pressed && animationsEnabled) 0.965f else 1f
    val scale by animateFloatAsState(
        targetValue = targetScale,
        animationSpec = LuxuryMotion.springFor(animationsEnabled),
        label = "iosTileScale"
    )
    // graphicsLayer scales only the drawing, so the tile keeps its layout size and neighbors do
    // not move while it is pressed.
    val tileModifier = modifier
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clip(RoundedCornerShape(cornerRadius))
    // With indication set to null there is no ripple, so the press feedback is only the scale
    // animation driven by the shared interactionSource.
    GlassSurface(
        modifier = tileModifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onLongClick = onLongClick,
            onClick = {
                haptics.performTick()
                onClick()
            }
        ),
        cornerRadius = cornerRadius,
        blurRadius = blurRadius,
        blurEnabled = blurEnabled,
        accentColor = accentColor,
        active = active,
        selected = selected,
        content = content
    )
}

/**
 * Draws a 50 by 28 dp pill switch whose thumb slides between two offsets; a click plays a haptic
 * tick and reports the inverted checked state.
 */
@Composable
fun GoldenSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    accentColor: Color,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    val animationsEnabled = LocalAppSettings.current.animationsEnabled
    val haptics = rememberHapticFeedbackHelper()
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val trackColor by animateColorAsState(
        targetValue = if (checked) {
            if (colors.isDark) colors.accentDeep.copy(alpha = 0.72f) else accentColor.copy(alpha = 0.28f)
        } else {
            colors.switchTrackOff
        },
        animationSpec = LuxuryMotion.colorSpec(animationsEnabled),
        label = "goldenSwitchTrack"
    )
    val borderColor by animateColorAsState(
        targetValue = if (checked) accentColor.copy(alpha = 0.72f) else colors.borderMid,
        animationSpec = LuxuryMotion.colorSpec(animationsEnabled),
        label = "goldenSwitchBorder"
    )
    // The thumb's left edge sits at 3 dp when off and 23 dp when on; with its 22 dp width the
    // checked thumb spans 23 to 45 dp of the 50 dp track.
    val dotPosition by animateDpAsState(
        targetValue = if (checked) 23.dp else 3.dp,
        animationSpec = LuxuryMotion.springFor(animationsEnabled),
        label = "goldenSwitchThumbOffset"
    )
    // Pressing stretches the thumb from 22 to 26 dp wide; when checked it is also shifted 4 dp
    // left, so its right edge stays at 23 - 4 + 26 = 45 dp.
    val thumbWidth by animateDpAsState(
        targetValue = if (pressed && animationsEnabled) 26.dp else 22.dp,
        animationSpec = LuxuryMotion.springFor(animationsEnabled),
        label = "goldenSwitchThumbStretch"
    )
    val thumbColor by animateColorAsState(
        targetValue = if (checked) accentColor else colors.switchThumbOff,
        animationSpec = LuxuryMotion.colorSpec(animationsEnabled),
        label = "goldenSwitchThumbColor"
    )
    Box(
        modifier = modifier
            .width(50.dp)
            .height(28.dp)
            .clip(CircleShape)
            .background(trackColor)
            .border(1.dp, borderColor, CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    haptics.performTick()
                    onCheckedChange(!checked)
                }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The halo starts 3 dp left of the thumb and is 28 dp wide, so around a checked thumb at
        // 23 to 45 dp it spans 20 to 48 dp, 3 dp beyond each side.
        if (checked) {
            Box(
                modifier = Modifier
                    .offset(x = dotPosition - 3.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Brush.radialGradient(listOf(accentColor.copy(alpha = 0.38f), Color.Transparent)))
            )
        }
        // While pressed the stretched thumb grows towards the left when checked.
        Box(
            modifier = Modifier
                .offset(x = if (checked && pressed && animationsEnabled) dotPosition - 4.dp else dotPosition)
                .width(thumbWidth)
                .height(22.dp)
                .clip(CircleShape)
                .background(thumbColor)
                .border(1.dp, Color.White.copy(alpha = if (checked) 0.6f else 0.22f), CircleShape)
        )
    }
}

/**
 * Shows an integer in the accent color; with animations on, each character rolls vertically when
 * it changes, upward for rises and downward for falls.
 */
@Composable
fun DigitDisplay(
    temperature: Int,
    accentColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    letterSpacing: TextUnit = (-2).sp
) {
    val settings = LocalAppSettings.current
    val text = temperature.toString()
    // Without animations the whole number is a single plain Text and no state is kept.
    if (!settings.animationsEnabled) {
        Text(
            text = text,
            color = accentColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing
        )
        return
    }
    // previous is compared before it is updated, so upward reflects the change since the last
    // composition; an unchanged value counts as upward.
    var previous by remember { mutableIntStateOf(temperature) }
    val upward = temperature >= previous
    if (temperature != previous) previous = temperature
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Each character position gets its own AnimatedContent keyed by index, so only changed
        // characters animate: 20 to 21 rolls only the last digit, while 19 to 20 rolls both. A
        // minus sign is animated like any digit.
        text.forEachIndexed { index, ch ->
            AnimatedContent(
                targetState = ch,
                transitionSpec = {
                    val direction = if (upward) 1 else -1
                    (slideInVertically { height -> height * direction } + fadeIn()) togetherWith
                        (slideOutVertically { height -> -height * direction } + fadeOut())
                },
                label = "digit_$index"
            ) { digit ->
                Text(
                    text = digit.toString(),
                    color = accentColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    letterSpacing = letterSpacing
                )
            }
        }
    }
}

/**
 * Lays out a bold title at the start and an optional smaller subtitle pushed to the end by
 * SpaceBetween; with a null subtitle the title stands alone.
 */
@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.2).sp
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colors.textSecondary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.2.sp
            )
        }
    }
}
