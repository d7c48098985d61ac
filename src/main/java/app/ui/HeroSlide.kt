/*
 * One hero slide: two pill rows, each with two lines and an icon, plus a headline and a subtitle.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class HeroSlide(
    val topPillLine1: String,
    val topPillLine2: String,
    val topIcon: ImageVector,
    val midPillLine1: String,
    val midPillLine2: String,
    val midIcon: ImageVector,
    val headline: String,
    val subtitle: String,
)
