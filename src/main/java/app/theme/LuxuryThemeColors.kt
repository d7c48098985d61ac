/*
 * Holds every color and photo-filter setting for one light or dark theme in an immutable data
 * class, so the whole palette changes by passing a different instance, and copy() can derive a
 * variant. Colors are grouped by role: backgrounds, glass surfaces, photo overlays, text ink,
 * per-mode accents and ambients, status colors, controls and the dial plate. The photo fields hold
 * float filter amounts beside a tint color. getAccentForMode picks the accent for an AcMode.
 */
package app.theme

import com.lorrinia.mszap25vg.model.AcMode
import androidx.compose.ui.graphics.Color

/**
 * Theme color palette, light or dark.
 */
data class LuxuryThemeColors(
    val isDark: Boolean,

    // ---- GROUND ----
    val voidBg: Color,
    val baseBg: Color,
    val elevatedBg: Color,

    // ---- GLASS ----
    val glassTint: Color,
    val glassFallbackBg: Color,
    val dockTint: Color,
    val dockFallbackBg: Color,
    val innerWellBg: Color,
    val dialogBg: Color,

    // ---- PHOTO ----
    val photoOverlayTop: Color,
    val photoOverlayMid: Color,
    val photoOverlayBottom: Color,

    // ---- FOCAL SURFACE ----
    val focalSurface: Color,
    val focalSurfaceTranslucent: Color,
    val focalInk: Color,
    val focalInkMuted: Color,

    // ---- RULES ----
    val borderHighlight: Color,
    val borderMid: Color,
    val borderShadow: Color,

    // ---- PILLS ----
    val outlinePillBorder: Color,
    val pillUnselectedBg: Color,
    val subtleIconBg: Color,

    // ---- INK ----
    val textPrimary: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val textSubtle: Color,

    // ---- HEARTBEAT ----
    @get:JvmName("getAccentGlow") val accentGlow: Color,
    val accentMid: Color,
    val accentDeep: Color,

    // ---- HUE SHIFTS ----
    val coolAccent: Color,
    val coolAmbient: Color,
    val heatAccent: Color,
    val heatAmbient: Color,
    val dryAccent: Color,
    val dryAmbient: Color,
    val fanAccent: Color,
    val fanAmbient: Color,
    val autoAccent: Color,
    val autoAmbient: Color,
    val standbyAccent: Color,
    val standbyAmbient: Color,

    // ---- STATUS ----
    val econoSage: Color,
    val statusSuccess: Color,
    val statusWarning: Color,
    val statusError: Color,

    // ---- CONTROLS ----
    val rulerTrackTop: Color,
    val rulerTrackBottom: Color,
    val rulerBorder: Color,
    val rulerTickColor: Color,
    val rulerThumbOuter: Color,
    val rulerDisabledThumb: Color,
    val switchTrackOff: Color,
    val switchThumbOff: Color,

    // ---- DIAL ----
    val dialPlateTop: Color,
    val dialPlateMid: Color,
    val dialPlateBottom: Color,

    // ---- PHOTO FILTER ----
    val photoSaturation: Float,

    val photoContrast: Float,
    val photoLift: Float,
    val photoTint: Color,
    val photoAlpha: Float,
) {
    /** The room plan's pen, the shadow under it, its three room markers and the unit's vent. */
    val lineColor: Color get() = textPrimary
    val shadowColor: Color get() = borderShadow
    val primaryIndicatorColor: Color get() = heatAccent
    val secondaryIndicatorColor: Color get() = coolAccent
    val ventColor: Color get() = focalSurface

    // The when has no else branch, so it must name every AcMode constant; adding a mode to AcMode
    // makes this fail to compile until a branch is added. The standby and ambient colors are not
    // reachable through this mapping.
    fun getAccentForMode(mode: AcMode): Color = when (mode) {
        AcMode.COOL -> coolAccent
        AcMode.HEAT -> heatAccent
        AcMode.DRY  -> dryAccent
        AcMode.FAN  -> fanAccent
        AcMode.AUTO -> autoAccent
    }
}
