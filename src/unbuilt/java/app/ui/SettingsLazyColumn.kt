/*
 * Lays out the settings screen as a fixed lazy list: a header, four section cards, and an actions
 * card. Every section receives the same AppSettings. SettingsRangeCard takes three of the section
 * lambdas itself, and hostState goes only to the actions card.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorrinia.mszap25vg.model.AppSettings
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors

@Composable
fun SettingsLazyColumn(theme: LuxuryThemeColors, settings: AppSettings, firstSection: (AppSettings) -> Unit, secondSection: (AppSettings) -> Unit, thirdSection: (AppSettings) -> Unit, fourthSection: (AppSettings) -> Unit, fifthSection: (AppSettings) -> Unit, sixthSection: (AppSettings) -> Unit, uiSettings: HapticFeedbackHelper, onSave: () -> Unit, hostState: MutableState<String>) {
    LazyColumn {
        item { SettingsHeader(theme) }
        // The numbers passed to SettingsSectionLambda are 0, 1 and 3, used exactly as written.
        item { app.ui.SettingsSectionLambda(0, settings, firstSection) }
        item { app.ui.SettingsSectionLambda(1, settings, secondSection) }
        item { SettingsRangeCard(settings, thirdSection, theme, fourthSection, fifthSection) }
        item { app.ui.SettingsSectionLambda(3, settings, sixthSection) }
        item { SettingsActionsCard(theme, uiSettings, onSave, hostState) }
    }
}
