/*
 * Builds the app's visual theme from eight fixed palettes, one for each style in light or dark
 * mode. darkColors and lightColors expand a set of base colors into a full LuxuryThemeColors by
 * adding translucent and blended tones. colorsFor picks one palette from the AppThemeStyle and the
 * dark-mode flag. AppTheme maps that palette's main roles onto a Material 3 color scheme, then
 * provides the palette and the settings through composition locals around MaterialTheme. All
 * palettes and the typography are top-level values built once and shared; content must be composed
 * inside AppTheme, because both locals throw when read without a provider.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.AppThemeStyle

/**
 * Dark palette for ESPRESSO. Like every dark palette here, it passes insetBg, highlight and
 * highlightDim explicitly, and darkColors derives the remaining tones from these inputs. Its
 * aurora of 1.0f is the largest of the eight palettes; darkColors hands aurora and sheen to
 * LuxuryThemeColors unchanged.
 */
val espressoDark = darkColors(
    voidBg = Color(0xFF100C09),
    baseBg = Color(0xFF1A140F),
    elevatedBg = Color(0xFF241C16),
    insetBg = Color(0xFF1F1812),
    primary = Color(0xFFFAF8F4),
    onPrimary = Color(0xFF18130F),
    muted = Color(0xFF6B6056),
    textPrimary = Color(0xFFF6F2EC),
    textSecondary = Color(0xFFC2B7AA),
    textTertiary = Color(0xFF8C8073),
    textDisabled = Color(0xFF5D534A),
    metal = Color(0xFFF0C68C),
    metalVariant = Color(0xFFD8A466),
    metalContainer = Color(0xFF6E4B28),
    info = Color(0xFF9AC0D8),
    infoContainer = Color(0xFF2A3E4C),
    warm = Color(0xFFE7B67A),
    warmContainer = Color(0xFF5D3C20),
    teal = Color(0xFF97BEB1),
    tealContainer = Color(0xFF2A4038),
    neutral = Color(0xFFD4CCC2),
    neutralContainer = Color(0xFF3E3730),
    accent = Color(0xFFE4C394),
    accentContainer = Color(0xFF4F3E2A),
    stone = Color(0xFFA09588),
    stoneContainer = Color(0xFF231C16),
    positive = Color(0xFFA2BD96),
    success = Color(0xFF92BC9B),
    warning = Color(0xFFE2B47A),
    danger = Color(0xFFD18A86),
    highlight = Color(0xFFFAF7F2),
    highlightDim = Color(0xFFF0EAE1),
    aurora = 1.0f,
    sheen = Color(0xFFFFFFFF),
)

/**
 * Light palettes take no insetBg, highlight or highlightDim, because lightColors fills those slots
 * from elevatedBg and from blends of baseBg. Changing baseBg or elevatedBg here therefore also
 * shifts those derived tones.
 */
val espressoLight = lightColors(
    voidBg = Color(0xFFF4EFE8),
    baseBg = Color(0xFFECE4D9),
    elevatedBg = Color(0xFFFBF8F3),
    primary = Color(0xFF231B15),
    onPrimary = Color(0xFFFAF7F2),
    muted = Color(0xFFCBBFB2),
    textPrimary = Color(0xFF1E1712),
    textSecondary = Color(0xFF5D5146),
    textTertiary = Color(0xFF837568),
    textDisabled = Color(0xFFA39689),
    metal = Color(0xFFB3793B),
    metalVariant = Color(0xFF9A6228),
    metalContainer = Color(0xFFE7D0B5),
    info = Color(0xFF3E7294),
    infoContainer = Color(0xFFC2D7E6),
    warm = Color(0xFFB56E2E),
    warmContainer = Color(0xFFEBD2B5),
    teal = Color(0xFF3D7A68),
    tealContainer = Color(0xFFC3DDD4),
    neutral = Color(0xFF6B6258),
    neutralContainer = Color(0xFFDDD6CC),
    accent = Color(0xFFA67237),
    accentContainer = Color(0xFFE4D2BC),
    stone = Color(0xFF7D7268),
    stoneContainer = Color(0xFFDFD7CC),
    positive = Color(0xFF427A54),
    success = Color(0xFF2F7A4D),
    warning = Color(0xFFB06E26),
    danger = Color(0xFFB34743),
    aurora = 0.75f,
    sheen = Color(0xFFFFF8EE),
)

/**
 * Obsidian is the only style whose aurora is 0.0f in both modes. Here highlight has the same value
 * as primary, so the two render alike in this palette.
 */
val obsidianDark = darkColors(
    voidBg = Color(0xFF0B0C0E),
    baseBg = Color(0xFF141619),
    elevatedBg = Color(0xFF1D2024),
    insetBg = Color(0xFF191B1F),
    primary = Color(0xFFF3F4F6),
    onPrimary = Color(0xFF121417),
    muted = Color(0xFF5E636B),
    textPrimary = Color(0xFFF2F3F5),
    textSecondary = Color(0xFFB3B8C0),
    textTertiary = Color(0xFF7F858F),
    textDisabled = Color(0xFF50555D),
    metal = Color(0xFFCDD2DA),
    metalVariant = Color(0xFFA9B0BA),
    metalContainer = Color(0xFF3A3F47),
    info = Color(0xFFA3BBD1),
    infoContainer = Color(0xFF26313D),
    warm = Color(0xFFD8B48C),
    warmContainer = Color(0xFF45372A),
    teal = Color(0xFFA2BCB2),
    tealContainer = Color(0xFF27352F),
    neutral = Color(0xFFC8CCD2),
    neutralContainer = Color(0xFF32353A),
    accent = Color(0xFFC2C8D1),
    accentContainer = Color(0xFF33373E),
    stone = Color(0xFF8E939B),
    stoneContainer = Color(0xFF1C1E22),
    positive = Color(0xFFA8BFA0),
    success = Color(0xFF98BFA0),
    warning = Color(0xFFDDB57F),
    danger = Color(0xFFD08F8B),
    highlight = Color(0xFFF3F4F6),
    highlightDim = Color(0xFFE3E5E9),
    aurora = 0.0f,
    sheen = Color(0xFFF0F3F8),
)

/**
 * The success, warning and danger values repeat those in nordicLight and forestLight, and success
 * also matches espressoLight. Each palette passes its own literals, so editing one palette never
 * changes another.
 */
val obsidianLight = lightColors(
    voidBg = Color(0xFFF2F3F5),
    baseBg = Color(0xFFE6E8EC),
    elevatedBg = Color(0xFFFBFBFC),
    primary = Color(0xFF1B1D22),
    onPrimary = Color(0xFFF5F6F8),
    muted = Color(0xFFB6BAC1),
    textPrimary = Color(0xFF15171B),
    textSecondary = Color(0xFF4D525A),
    textTertiary = Color(0xFF777C85),
    textDisabled = Color(0xFFA0A5AD),
    metal = Color(0xFF4F5865),
    metalVariant = Color(0xFF3E4651),
    metalContainer = Color(0xFFD3D7DD),
    info = Color(0xFF41698C),
    infoContainer = Color(0xFFC5D3E0),
    warm = Color(0xFFA86B35),
    warmContainer = Color(0xFFE8D5C0),
    teal = Color(0xFF3E7566),
    tealContainer = Color(0xFFC6DAD3),
    neutral = Color(0xFF5C6169),
    neutralContainer = Color(0xFFDCDEE2),
    accent = Color(0xFF59606B),
    accentContainer = Color(0xFFD9DCE1),
    stone = Color(0xFF7A7F87),
    stoneContainer = Color(0xFFDFE1E5),
    positive = Color(0xFF437A55),
    success = Color(0xFF2F7A4D),
    warning = Color(0xFFA96A26),
    danger = Color(0xFFB04743),
    aurora = 0.0f,
    sheen = Color(0xFFF7F8FA),
)

/**
 * As in obsidianDark and forestDark, highlight repeats primary. This sheen differs from white more
 * than the other dark palettes' sheens do.
 */
val nordicDark = darkColors(
    voidBg = Color(0xFF0A1016),
    baseBg = Color(0xFF111A23),
    elevatedBg = Color(0xFF19242F),
    insetBg = Color(0xFF15202A),
    primary = Color(0xFFEEF4F9),
    onPrimary = Color(0xFF0F1A24),
    muted = Color(0xFF54697C),
    textPrimary = Color(0xFFEEF3F8),
    textSecondary = Color(0xFFAEBDCC),
    textTertiary = Color(0xFF778A9C),
    textDisabled = Color(0xFF4A5C6D),
    metal = Color(0xFFB2D0E6),
    metalVariant = Color(0xFF86ADCB),
    metalContainer = Color(0xFF23405A),
    info = Color(0xFF9CC3DE),
    infoContainer = Color(0xFF223A4E),
    warm = Color(0xFFDDB38C),
    warmContainer = Color(0xFF46372C),
    teal = Color(0xFF98C4BC),
    tealContainer = Color(0xFF21403C),
    neutral = Color(0xFFC6D2DE),
    neutralContainer = Color(0xFF2A3642),
    accent = Color(0xFFB9CCE0),
    accentContainer = Color(0xFF263546),
    stone = Color(0xFF8C9BAA),
    stoneContainer = Color(0xFF17212B),
    positive = Color(0xFFA3C4A6),
    success = Color(0xFF94C2A6),
    warning = Color(0xFFE0B783),
    danger = Color(0xFFD59290),
    highlight = Color(0xFFEEF4F9),
    highlightDim = Color(0xFFDCE6EF),
    aurora = 0.22f,
    sheen = Color(0xFFCCE0FF),
)

/**
 * metal and info carry the same value here, as do metalContainer and infoContainer. Any UI that
 * tells the two roles apart by color alone looks identical in this palette.
 */
val nordicLight = lightColors(
    voidBg = Color(0xFFEEF3F7),
    baseBg = Color(0xFFE1E9F0),
    elevatedBg = Color(0xFFF8FBFD),
    primary = Color(0xFF152534),
    onPrimary = Color(0xFFF3F7FB),
    muted = Color(0xFFB0C3D4),
    textPrimary = Color(0xFF12202C),
    textSecondary = Color(0xFF465B6E),
    textTertiary = Color(0xFF6D8295),
    textDisabled = Color(0xFF93A6B8),
    metal = Color(0xFF33698F),
    metalVariant = Color(0xFF285679),
    metalContainer = Color(0xFFC3D9E9),
    info = Color(0xFF33698F),
    infoContainer = Color(0xFFC3D9E9),
    warm = Color(0xFFAA6A33),
    warmContainer = Color(0xFFE9D6C2),
    teal = Color(0xFF2F7468),
    tealContainer = Color(0xFFC3DED8),
    neutral = Color(0xFF56677A),
    neutralContainer = Color(0xFFD5DEE7),
    accent = Color(0xFF3E6588),
    accentContainer = Color(0xFFCDDCEA),
    stone = Color(0xFF72849A),
    stoneContainer = Color(0xFFD9E1E9),
    positive = Color(0xFF3F7A55),
    success = Color(0xFF2F7A4D),
    warning = Color(0xFFA96A26),
    danger = Color(0xFFB04743),
    aurora = 0.25f,
    sheen = Color(0xFFEAF3FF),
)

/**
 * The darkest three backgrounds follow the same order as in the other dark palettes: voidBg is the
 * deepest, then insetBg, baseBg and elevatedBg.
 */
val forestDark = darkColors(
    voidBg = Color(0xFF0A100D),
    baseBg = Color(0xFF111A15),
    elevatedBg = Color(0xFF1A251F),
    insetBg = Color(0xFF16211B),
    primary = Color(0xFFF1F5F0),
    onPrimary = Color(0xFF101B15),
    muted = Color(0xFF56695D),
    textPrimary = Color(0xFFEFF4F0),
    textSecondary = Color(0xFFB0C2B6),
    textTertiary = Color(0xFF788C7F),
    textDisabled = Color(0xFF4C5E52),
    metal = Color(0xFFB6D0A6),
    metalVariant = Color(0xFF8FB27F),
    metalContainer = Color(0xFF2B4634),
    info = Color(0xFF9FC0C9),
    infoContainer = Color(0xFF233A3E),
    warm = Color(0xFFDDB27F),
    warmContainer = Color(0xFF453726),
    teal = Color(0xFFA6CBB4),
    tealContainer = Color(0xFF254135),
    neutral = Color(0xFFC9D3C8),
    neutralContainer = Color(0xFF2D3730),
    accent = Color(0xFFC4D4A8),
    accentContainer = Color(0xFF333F2A),
    stone = Color(0xFF8D9C91),
    stoneContainer = Color(0xFF18211C),
    positive = Color(0xFFB4CFA4),
    success = Color(0xFF9CC6A2),
    warning = Color(0xFFDDB57F),
    danger = Color(0xFFD29089),
    highlight = Color(0xFFF1F5F0),
    highlightDim = Color(0xFFE0E8E0),
    aurora = 0.35f,
    sheen = Color(0xFFDCFFE2),
)

/**
 * positive and metal share one value in this palette, so positive indicators match metal-tinted
 * elements in forest light mode.
 */
val forestLight = lightColors(
    voidBg = Color(0xFFEEF3EE),
    baseBg = Color(0xFFE2EAE3),
    elevatedBg = Color(0xFFF8FBF8),
    primary = Color(0xFF172A20),
    onPrimary = Color(0xFFF3F8F4),
    muted = Color(0xFFB2C6B8),
    textPrimary = Color(0xFF13211A),
    textSecondary = Color(0xFF475D50),
    textTertiary = Color(0xFF6E8476),
    textDisabled = Color(0xFF94A89B),
    metal = Color(0xFF3B6E4E),
    metalVariant = Color(0xFF2D5A3E),
    metalContainer = Color(0xFFC3DCCB),
    info = Color(0xFF3A6E7A),
    infoContainer = Color(0xFFC3DCE0),
    warm = Color(0xFFA56A32),
    warmContainer = Color(0xFFE8D6C0),
    teal = Color(0xFF357459),
    tealContainer = Color(0xFFC5DFD1),
    neutral = Color(0xFF5D6B62),
    neutralContainer = Color(0xFFD8E1DA),
    accent = Color(0xFF5E7A3A),
    accentContainer = Color(0xFFD9E3C8),
    stone = Color(0xFF788A7E),
    stoneContainer = Color(0xFFDCE4DD),
    positive = Color(0xFF3B6E4E),
    success = Color(0xFF2F7A4D),
    warning = Color(0xFFA96A26),
    danger = Color(0xFFB04743),
    aurora = 0.4f,
    sheen = Color(0xFFF0FFF2),
)

/**
 * A static local whose default is an error, so reading LocalAppColors.current outside AppTheme
 * throws IllegalStateException with this message. Being static, a new provided value recomposes
 * the whole subtree under the provider rather than tracking individual readers. That trade-off
 * suits a value that only changes when the theme settings change.
 */
val LocalAppColors = staticCompositionLocalOf<LuxuryThemeColors> {
    error("AppTheme colors unavailable")
}
/**
 * Exposes the same AppSettings instance that AppTheme used to pick the palette, so descendants see
 * settings consistent with the colors in LocalAppColors. Like LocalAppColors, it throws when read
 * without a provider.
 */
val LocalAppSettings = staticCompositionLocalOf<AppSettings> {
    error("AppTheme settings unavailable")
}

/**
 * Only seven text roles are set here, and all others keep the Material 3 defaults. The tnum
 * feature setting on displayLarge asks for tabular digits: each digit has the same advance width,
 * so a large changing number keeps its width instead of shifting the layout. The negative letter
 * spacing on the large styles tightens them, and the positive spacing on labelSmall spreads its
 * small text.
 */
val appTypography = Typography(
    displayLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Light,
        fontSize = 56.sp,
        lineHeight = 60.sp,
        letterSpacing = (-1.6).sp,
        fontFeatureSettings = "tnum",
    ),
    headlineLarge = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Light,
        fontSize = 34.sp,
        lineHeight = 40.sp,
        letterSpacing = (-0.7).sp,
    ),
    headlineMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Light,
        fontSize = 26.sp,
        lineHeight = 32.sp,
        letterSpacing = (-0.4).sp,
    ),
    titleMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
    ),
    bodyMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium,
        fontSize = 13.sp,
        lineHeight = 19.sp,
    ),
    labelMedium = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
    ),
    labelSmall = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.SemiBold,
        fontSize = 10.sp,
        lineHeight = 14.sp,
        letterSpacing = 1.6.sp,
    ),
)

/**
 * Themes its content by choosing a palette from the settings and building a Material 3 color
 * scheme from it. It then provides the palette and the settings through composition locals around
 * MaterialTheme.
 */
@Composable
fun AppTheme(
    settings: AppSettings,
    content: @Composable () -> Unit,
) {
    // colorsFor returns one of the shared top-level palettes, so recompositions with the same
    // style and mode reuse the same object.
    val colors = colorsFor(settings.themeStyle, settings.isDarkMode)
    // The branch follows the palette's own dark flag rather than settings.isDarkMode. darkColors
    // always passes true as the first LuxuryThemeColors argument and lightColors false.
    // darkColorScheme and lightColorScheme differ in the Material defaults they give the roles not
    // set here, such as error and the container roles.
    val scheme = if (colors.isDark) {
        // secondary is the metal tone (accentGlow) and tertiary the info tone (coolAccent).
        // onSecondary reuses onPrimary, so content on
        // secondary surfaces takes the same color as content on primary surfaces. outline reads
        // borderMid, a tone that neither builder receives by name.
        darkColorScheme(
            primary = colors.focalSurface,
            onPrimary = colors.focalInk,
            secondary = colors.accentGlow,
            onSecondary = colors.focalInk,
            tertiary = colors.coolAccent,
            background = colors.voidBg,
            onBackground = colors.textPrimary,
            surface = colors.baseBg,
            onSurface = colors.textPrimary,
            surfaceVariant = colors.elevatedBg,
            onSurfaceVariant = colors.textSecondary,
            outline = colors.borderMid,
        )
    } else {
        // Maps the same roles as the dark branch; only the builder and its defaults differ. A role
        // added to one branch and not the other would make the two modes diverge.
        lightColorScheme(
            primary = colors.focalSurface,
            onPrimary = colors.focalInk,
            secondary = colors.accentGlow,
            onSecondary = colors.focalInk,
            tertiary = colors.coolAccent,
            background = colors.voidBg,
            onBackground = colors.textPrimary,
            surface = colors.baseBg,
            onSurface = colors.textPrimary,
            surfaceVariant = colors.elevatedBg,
            onSurfaceVariant = colors.textSecondary,
            outline = colors.borderMid,
        )
    }
    // The locals are provided outside MaterialTheme, so content can read the palette, the settings
    // and the Material scheme together. Because the scheme is built from the same palette, the
    // mapped roles agree. For example, MaterialTheme.colorScheme.background equals
    // LocalAppColors.current.voidBg.
    CompositionLocalProvider(LocalAppColors provides colors, LocalAppSettings provides settings) {
        // Only colors and typography are customized; shapes keep the Material 3 defaults.
        MaterialTheme(
            colorScheme = scheme,
            typography = appTypography,
            content = content,
        )
    }
}

// Derived tones are translucent or blended variants of the passed base colors.
fun darkColors(
    voidBg: Color,
    baseBg: Color,
    elevatedBg: Color,
    insetBg: Color,
    primary: Color,
    onPrimary: Color,
    muted: Color,
    textPrimary: Color,
    textSecondary: Color,
    textTertiary: Color,
    textDisabled: Color,
    metal: Color,
    metalVariant: Color,
    metalContainer: Color,
    info: Color,
    infoContainer: Color,
    warm: Color,
    warmContainer: Color,
    teal: Color,
    tealContainer: Color,
    neutral: Color,
    neutralContainer: Color,
    accent: Color,
    accentContainer: Color,
    stone: Color,
    stoneContainer: Color,
    positive: Color,
    success: Color,
    warning: Color,
    danger: Color,
    highlight: Color,
    highlightDim: Color,
    aurora: Float,
    sheen: Color,
) = LuxuryThemeColors(
    true,
    voidBg,
    baseBg,
    elevatedBg,
    elevatedBg.copy(alpha = 0.47f),
    elevatedBg.copy(alpha = 0.88f),
    baseBg.copy(alpha = 0.56f),
    baseBg.copy(alpha = 0.94f),
    voidBg.copy(alpha = 0.44f),
    insetBg,
    baseBg.copy(alpha = 0.46f),
    voidBg.copy(alpha = 0.36f),
    voidBg.copy(alpha = 0.86f),
    primary,
    primary.copy(alpha = 0.92f),
    onPrimary,
    muted,
    Color(0x47FFFFFF),
    Color(0x24FFFFFF),
    Color(0x0EFFFFFF),
    Color(0x3DFFFFFF),
    Color(0x1EFFFFFF),
    Color(0x24FFFFFF),
    textPrimary,
    textSecondary,
    textTertiary,
    textDisabled,
    metal,
    metalVariant,
    metalContainer,
    info,
    infoContainer,
    warm,
    warmContainer,
    teal,
    tealContainer,
    neutral,
    neutralContainer,
    accent,
    accentContainer,
    stone,
    stoneContainer,
    positive,
    success,
    warning,
    danger,
    highlight,
    highlightDim,
    Color(0xD1FFFFFF),
    onPrimary,
    Color.White,
    lerp(highlightDim, onPrimary, 0.32f),
    voidBg.copy(alpha = 0.4f),
    lerp(textTertiary, textSecondary, 0.35f),
    lerp(elevatedBg, Color.White, 0.07f).copy(alpha = 0.54f),
    baseBg.copy(alpha = 0.6f),
    voidBg.copy(alpha = 0.72f),
    aurora,
    1.0f,
    0.0f,
    sheen,
    0.94f,
)

/**
 * Builds a light LuxuryThemeColors in the same slot order as darkColors. Where darkColors places
 * insetBg, highlight and highlightDim, this passes elevatedBg, lerp(baseBg, elevatedBg, 0.35f) and
 * lerp(baseBg, textPrimary, 0.05f). Several overlay tones come from primary at low alpha instead
 * of fixed constants, and copy(alpha) keeps the red, green and blue values. lerp moves each
 * channel the given fraction from the first color toward the second; a channel at 0.90 blended
 * toward 0.10 with 0.05 gives 0.90 − 0.80 × 0.05 = 0.86. The trailing numbers are fixed per mode,
 * and only aurora and sheen vary by palette.
 */
fun lightColors(
    voidBg: Color,
    baseBg: Color,
    elevatedBg: Color,
    primary: Color,
    onPrimary: Color,
    muted: Color,
    textPrimary: Color,
    textSecondary: Color,
    textTertiary: Color,
    textDisabled: Color,
    metal: Color,
    metalVariant: Color,
    metalContainer: Color,
    info: Color,
    infoContainer: Color,
    warm: Color,
    warmContainer: Color,
    teal: Color,
    tealContainer: Color,
    neutral: Color,
    neutralContainer: Color,
    accent: Color,
    accentContainer: Color,
    stone: Color,
    stoneContainer: Color,
    positive: Color,
    success: Color,
    warning: Color,
    danger: Color,
    aurora: Float,
    sheen: Color,
) = LuxuryThemeColors(
    false,
    voidBg,
    baseBg,
    elevatedBg,
    Color.White.copy(alpha = 0.72f),
    elevatedBg.copy(alpha = 0.94f),
    elevatedBg.copy(alpha = 0.82f),
    elevatedBg.copy(alpha = 0.96f),
    lerp(baseBg, textPrimary, 0.035f),
    elevatedBg,
    voidBg.copy(alpha = 0.58f),
    baseBg.copy(alpha = 0.3f),
    baseBg.copy(alpha = 0.78f),
    primary,
    primary.copy(alpha = 0.95f),
    onPrimary,
    muted,
    Color(0xCCFFFFFF),
    primary.copy(alpha = 0.16f),
    primary.copy(alpha = 0.08f),
    primary.copy(alpha = 0.18f),
    Color.White.copy(alpha = 0.55f),
    primary.copy(alpha = 0.08f),
    textPrimary,
    textSecondary,
    textTertiary,
    textDisabled,
    metal,
    metalVariant,
    metalContainer,
    info,
    infoContainer,
    warm,
    warmContainer,
    teal,
    tealContainer,
    neutral,
    neutralContainer,
    accent,
    accentContainer,
    stone,
    stoneContainer,
    positive,
    success,
    warning,
    danger,
    lerp(baseBg, elevatedBg, 0.35f),
    lerp(baseBg, textPrimary, 0.05f),
    primary.copy(alpha = 0.16f),
    primary,
    Color.White,
    textDisabled,
    lerp(baseBg, textPrimary, 0.06f),
    textDisabled,
    Color.White,
    lerp(elevatedBg, baseBg, 0.5f),
    baseBg,
    aurora,
    0.46f,
    132.0f,
    sheen,
    1.0f,
)

/**
 * Maps a style and mode to one of the eight shared palettes without allocating anything. The when
 * is an expression over the enum with no else branch, so adding an AppThemeStyle value without a
 * branch here fails to compile.
 */
fun colorsFor(
    style: AppThemeStyle,
    isDark: Boolean,
): LuxuryThemeColors = when(style) {
    // For example, ESPRESSO with isDark false returns espressoLight. Its flag is false, so
    // AppTheme then builds the scheme with lightColorScheme.
    AppThemeStyle.ESPRESSO -> if (isDark) espressoDark else espressoLight
    // OBSIDIAN is the only style whose two palettes both pass an aurora of 0.0f.
    AppThemeStyle.OBSIDIAN -> if (isDark) obsidianDark else obsidianLight
    // The NORDIC light palette is the one where metal and info share one value.
    AppThemeStyle.NORDIC -> if (isDark) nordicDark else nordicLight
    // The FOREST palettes carry the highest aurora values after ESPRESSO, with 0.35f in dark mode
    // and 0.4f in light mode.
    AppThemeStyle.FOREST -> if (isDark) forestDark else forestLight
}
