/*
 * One hero slide: two pill rows, each with two lines and an icon, plus a headline and a subtitle.
 */
package app.ui

data class HeroSlide(
    val topPillLine1: String,
    val topPillLine2: String,
    val topIcon: f0.f_2,
    val midPillLine1: String,
    val midPillLine2: String,
    val midIcon: f0.f_2,
    val headline: String,
    val subtitle: String,
)
