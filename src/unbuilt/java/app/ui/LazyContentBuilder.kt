/*
 * Fills a lazy list with five items in a fixed order: a section header, a status line, a hero part
 * using statusSection, a part using controlsSection, and a section built from uiState with
 * scheduleSection. Each item lambda is wrapped in O.b_2 with its own fixed integer and true.
 */
package app.ui

import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import com.lorrinia.mszap25vg.model.AcState

class LazyContentBuilder(
    val theme: LuxuryThemeColors,
    val acState: AcState,
    val timestamp: Long,
    val statusSection: (Any?) -> Any?,
    val controlsSection: (Any?) -> Any?,
    val uiState: ClimateUiState,
    val scheduleSection: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val lazyListScope = obj as r.g_2
        // Every item goes through r.g_2.a, so the order of these calls is the order in which items
        // are added to lazyListScope.
        r.g_2.a(
            lazyListScope,
            O.b_2(-566000049, SectionHeaderItem(theme, 0), true)
        )
        r.g_2.a(
            lazyListScope,
            O.b_2(-768133512, StatusLine(acState, theme, timestamp), true)
        )
        r.g_2.a(
            lazyListScope,
            O.b_2(-1004751337, HeroSlideContentLambda(acState, timestamp, statusSection, 1), true)
        )
        r.g_2.a(
            lazyListScope,
            O.b_2(-1241369162, ScheduleLambda(acState, controlsSection, 3), true)
        )
        r.g_2.a(
            lazyListScope,
            O.b_2(
                -1477986987,
                LazySectionContent(
                    uiState,
                    acState,
                    scheduleSection,
                    theme
                ),
                true
            )
        )
        return Unit
    }
}
