/*
 * Adds one lazy-list item holding the weekly schedule card, as a LazyListScope extension so the
 * caller can place it among its other items. The card owns no state of its own. The selected day
 * and the add-rule dialog flag are caller-owned mutable states that it writes on click. The rule
 * list, timer settings and ui state are only read, and every edit, delete, copy, toggle and upload
 * goes back to the caller through a callback. From top to bottom it shows a header with the
 * weekly-timer switch, day chips, the rule rows or a placeholder, the add and copy buttons, and
 * then either the upload button or a hint chosen by transport mode.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.CloudUpload
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.state.ClimateUiState
import app.theme.LuxuryMotion
import app.theme.LuxuryThemeColors
import app.ui.components.LuxuryFeedback
import app.ui.components.LuxuryGlassCard
import app.ui.components.LuxurySwitch
import com.lorrinia.mszap25vg.model.TimerSettings
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule

/** Weekly schedule card: day picker, the selected day's rules and the upload to the NodeMCU. */
fun LazyListScope.weeklyScheduleCard(
    rules: ArrayList<WeeklyScheduleRule>,
    colors: LuxuryThemeColors,
    uiState: ClimateUiState,
    feedback: LuxuryFeedback,
    onUploadSchedule: () -> Unit,
    timerSettings: TimerSettings,
    onWeeklyTimerChange: (Boolean) -> Unit,
    reduceMotion: Boolean,
    selectedDay: MutableIntState,
    onEditRule: (WeeklyScheduleRule) -> Unit,
    onDeleteRule: (WeeklyScheduleRule) -> Unit,
    onCopyDayToWeek: (Int, List<Int>) -> Unit,
    showAddRuleDialog: MutableState<Boolean>,
) {
    // The whole card is a single lazy item, so it is laid out and recomposed as one unit; rules is
    // shown exactly as passed in, and nothing here filters it by selectedDay, so the caller must
    // supply the list that matches the chosen day.
    item {
        LuxuryGlassCard(Modifier.fillMaxWidth(), 30.dp) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the title column take all width left over after the switch,
                    // which keeps the switch pinned to the right edge even when the hint text
                    // wraps.
                    Column(Modifier.weight(1f)) {
                        Text(
                            "Haftal\u0131k Program",
                            color = colors.textPrimary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            "NodeMCU NTP saatiyle telefon kapal\u0131yken bile \u00e7al\u0131\u015f\u0131r",
                            color = colors.textSecondary,
                            fontSize = 11.sp,
                        )
                    }
                    // The switch only reflects timerSettings.weeklyTimerEnabled and reports the
                    // new value through onWeeklyTimerChange; it flips on screen only after the
                    // caller updates timerSettings and recomposes this card.
                    LuxurySwitch(timerSettings.weeklyTimerEnabled, onWeeklyTimerChange, colors.switchAccent)
                }

                // Day chips; day numbers start at 1
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // Each chip's day number is its label index plus one, so with seven labels the
                    // chips map to days 1 through 7, and selectedDay must hold a value in that
                    // range for any chip to appear selected.
                    WEEK_DAY_LABELS.forEachIndexed { index, label ->
                        val day = index + 1
                        // Reading intValue here subscribes the card to selectedDay, so writing it
                        // from a chip recomposes every chip and moves the highlight.
                        val selected = selectedDay.intValue == day
                        // Both chip colors animate between accent and the chip defaults;
                        // reduceMotion is forwarded to LuxuryMotion.colorSpec, which picks the
                        // animation spec, and the labels only name the animations for tooling.
                        val background by animateColorAsState(
                            if (selected) colors.accent else colors.chipBackground,
                            LuxuryMotion.colorSpec(reduceMotion),
                            label = "schedDayBg",
                        )
                        val border by animateColorAsState(
                            if (selected) colors.accent else colors.chipBorder,
                            LuxuryMotion.colorSpec(reduceMotion),
                            label = "schedDayBorder",
                        )
                        // The chips share the row equally through weight(1f), and clip comes
                        // before background and clickable so both the fill and the touch ripple
                        // stay inside the circle.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(CircleShape)
                                .background(background)
                                .border(1.dp, border, CircleShape)
                                .clickable {
                                    feedback.click()
                                    // Setting the shared day state is the only effect of a chip
                                    // tap here; loading that day's rules is left to whoever
                                    // observes selectedDay.
                                    selectedDay.intValue = day
                                }
                                .padding(vertical = 10.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                label,
                                color = if (selected) colors.onAccent else colors.textPrimary,
                                fontSize = 11.sp,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            )
                        }
                    }
                }

                // An empty list shows a fixed placeholder instead of rows, and the add button
                // below still shows a count of 0/4 and stays enabled.
                if (rules.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(18.dp))
                            .background(colors.surface)
                            .border(1.dp, colors.outline, RoundedCornerShape(18.dp))
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "Bu g\u00fcn i\u00e7in tan\u0131ml\u0131 program yok",
                            color = colors.textMuted,
                            fontSize = 12.sp,
                        )
                    }
                } else {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (rule in rules) {
                            // Each row gets lambdas that capture its own rule, so edit and delete
                            // report the exact rule object from the list, not an index that could
                            // shift.
                            ScheduleRuleRow(
                                rule,
                                { onEditRule(rule) },
                                { onDeleteRule(rule) },
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // At most four slices per day
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(CircleShape)
                            .background(colors.accent)
                            .clickable(enabled = rules.size < 4) {
                                // The click is disabled once rules.size reaches 4, so with three
                                // rules the label reads 3/4 and a tap opens the dialog, while at
                                // four the tap does nothing although the button keeps the same
                                // accent color.
                                feedback.click()
                                // This only raises the caller's dialog flag; showing the dialog
                                // and clearing the flag afterwards happen outside this card.
                                showAddRuleDialog.value = true
                            }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Rounded.Add,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = colors.onAccent,
                            )
                            Text(
                                "Dilim Ekle (" + rules.size + "/4)",
                                color = colors.onAccent,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colors.chipBackground)
                            .border(1.dp, colors.chipBorder, CircleShape)
                            .clickable {
                                feedback.click()
                                // The source day is read at click time rather than captured during
                                // composition, so it always matches the chip selected when the tap
                                // lands.
                                val fromDay = selectedDay.intValue
                                // The target list holds every day number except the source, so
                                // with seven labels and day 3 selected it becomes [1, 2, 4, 5, 6,
                                // 7]; this card asks for no confirmation before the copy.
                                onCopyDayToWeek(
                                    fromDay,
                                    WEEK_DAY_LABELS.indices.map { it + 1 }.filter { it != fromDay },
                                )
                            }
                            .padding(horizontal = 15.dp, vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Rounded.ContentCopy,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = colors.highlight,
                            )
                            Text(
                                "T\u00fcm Haftaya",
                                color = colors.highlight,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }

                // Uploading is only possible over the ESP8266 connection
                if (uiState.transportMode == TransportMode.ESP8266_WIFI_IR) {
                    // isUploadingSchedule drives three things at once: it disables the click to
                    // stop a second upload from starting, it swaps the icon for a spinner, and it
                    // switches the label text.
                    val uploading = uiState.isUploadingSchedule
                    // The fill alpha depends on the theme, 0.58 on dark and 0.72 on light, while
                    // the border uses the info color at 0.55 in both themes.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CircleShape)
                            .background(colors.uploadBackground.copy(alpha = if (colors.isDark) 0.58f else 0.72f))
                            .border(1.dp, colors.info.copy(alpha = 0.55f), CircleShape)
                            .clickable(enabled = !uploading) {
                                feedback.click()
                                // onUploadSchedule is only invoked while no upload is in flight;
                                // clearing isUploadingSchedule when the upload ends is up to the
                                // caller's state, or the button stays disabled.
                                onUploadSchedule()
                            }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Spinner and icon take the same slot, and their sizes differ by only
                            // a point, so the label barely shifts when the state toggles.
                            if (uploading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(15.dp),
                                    color = colors.info,
                                    strokeWidth = 1.8.dp,
                                )
                            } else {
                                Icon(
                                    Icons.Rounded.CloudUpload,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = colors.info,
                                )
                            }
                            Text(
                                if (uploading) "NodeMCU'ya Y\u00fckleniyor..." else "Program\u0131 NodeMCU'ya Y\u00fckle",
                                color = colors.highlight,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    // This reminder is shown under the button whenever the ESP8266 transport is
                    // active, whether or not an upload is running, because editing rules here does
                    // not resend them on its own.
                    Text(
                        "De\u011fi\u015fikliklerden sonra program\u0131 NodeMCU'ya tekrar y\u00fckleyin.",
                        color = colors.textMuted,
                        fontSize = 10.sp,
                        lineHeight = 14.sp,
                    )
                } else {
                    // For any other transport mode the upload button is not composed at all and
                    // only this warning appears, while the day chips, rule rows, add and copy
                    // controls above remain usable.
                    Text(
                        "Haftal\u0131k program NodeMCU \u00fczerinde \u00e7al\u0131\u015f\u0131r. Kullanmak i\u00e7in Donan\u0131m sekmesinden ESP8266 ba\u011flant\u0131s\u0131n\u0131 se\u00e7in.",
                        color = colors.warning,
                        fontSize = 11.sp,
                        lineHeight = 15.sp,
                    )
                }
            }
        }
    }
}
