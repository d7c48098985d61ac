/*
 * Lays out the settings screen as a fixed lazy list: a header, four section cards, and an actions
 * card. Every section receives the same AppSettings. SettingsRangeCard takes three of the section
 * lambdas itself, and hostState (whether the reset dialog shows) goes only to the actions card.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.AppSettings
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors

@Composable
fun SettingsLazyColumn(theme: LuxuryThemeColors, settings: AppSettings, firstSection: (Boolean) -> Unit, secondSection: (AppThemeStyle) -> Unit, thirdSection: (Boolean) -> Unit, fourthSection: (Boolean) -> Unit, fifthSection: (Boolean) -> Unit, sixthSection: (Boolean) -> Unit, uiSettings: HapticFeedbackHelper, onSave: () -> Unit, hostState: MutableState<Boolean>) {
    LazyColumn(contentPadding = PaddingValues(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 110.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        item { SettingsContentLambda(theme, 9).invoke(this) }
        // The variants passed to SettingsSectionLambda are 0, 1 and 3.
        item { app.ui.SettingsSectionLambda(settings, firstSection, 0).invoke(this, currentComposer, 0) }
        item { app.ui.SettingsSectionLambda(settings, secondSection, 1).invoke(this, currentComposer, 0) }
        item { SettingsRangeCard(settings, thirdSection, theme, fourthSection, fifthSection) }
        item { app.ui.SettingsSectionLambda(settings, sixthSection, 3).invoke(this, currentComposer, 0) }
        item { MainScreenContent(theme, uiSettings, onSave, hostState, 1).invoke(this, currentComposer, 0) }
    }
}
