/*
 * Groups the app's user preferences as one immutable value; by default it uses the dark ESPRESSO
 * theme with every option enabled.
 */
package com.lorrinia.mszap25vg.model

data class AppSettings(
    val themeStyle: AppThemeStyle = AppThemeStyle.ESPRESSO,
    val isDarkMode: Boolean = true,
    val blurEnabled: Boolean = true,
    val animationsEnabled: Boolean = true,
    val hapticsEnabled: Boolean = true,
    val compressorGuardEnabled: Boolean = true
)
