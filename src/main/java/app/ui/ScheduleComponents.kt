/*
 * Builds the schedule tab: on and off timers, a one-shot quick-off chip, and a weekly rule list
 * for one chosen day. ScheduleScreen owns only the selected day and whether the add dialog is
 * open. Every change to timers or rules goes out through its callbacks, and the new values come
 * back in through uiState. DayRuleSection collects one new rule in its own local state and hands
 * it to ScheduleScreen, which upserts it and closes the dialog. SelectableChip, LabeledSwitch,
 * IconActionButton and WeeklyRuleItem are stateless pieces that take their colors from
 * LocalAppColors.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.state.ClimateUiState
import app.fan.GlassSurface
import app.fan.GoldenSwitch
import app.fan.rememberHapticFeedbackHelper
import app.theme.LocalAppColors
import app.theme.LocalAppSettings
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule

/**
 * Day numbers run 1..7 and map to index day - 1, so day 1 is the first label; the title lookup and
 * the day chips both depend on this order.
 */
val dayLabels = listOf("Pzt", "Sal", "Çar", "Per", "Cum", "Cmt", "Paz")

/**
 * Dialog for a new weekly rule, or for editing rule when one is given; despite the parameter
 * names, onClick dismisses and onToggle receives the finished rule. Its state is remembered inside
 * the dialog, so each time the dialog opens it starts again from the edited rule's values, or from
 * 21:30, power on, COOL and 24°C. A new rule always has enabled = true; an edited one keeps its
 * id, slot and enabled flag. When power is off, the hidden mode and temperature are still sent, with whatever values
 * were last chosen or the defaults.
 */
@Composable
fun DayRuleSection(
    day: Int,
    onClick: () -> Unit,
    onToggle: (WeeklyScheduleRule) -> Unit,
    rule: WeeklyScheduleRule? = null,
) {
    val colors = LocalAppColors.current
    var hour by remember { mutableIntStateOf(rule?.hour ?: 21) }
    var minute by remember { mutableIntStateOf(rule?.minute ?: 30) }
    var powerOn by remember { mutableStateOf(rule?.powerOn ?: true) }
    var mode by remember { mutableStateOf(rule?.mode ?: AcMode.COOL) }
    var temp by remember { mutableIntStateOf(rule?.targetTemp ?: 24) }
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            TextButton(
                onClick = {
                    onToggle(
                        rule?.copy(hour = hour, minute = minute, powerOn = powerOn, mode = mode, targetTemp = temp)
                            ?: WeeklyScheduleRule(
                            id = "rule_${day}_${System.currentTimeMillis()}",
                            slotIndex = 0,
                            dayOfWeek = day,
                            hour = hour,
                            minute = minute,
                            enabled = true,
                            powerOn = powerOn,
                            mode = mode,
                            targetTemp = temp,
                        ),
                    )
                },
            ) {
                Text("Kaydet", color = colors.accentGlow)
            }
        },
        dismissButton = {
            TextButton(onClick = onClick) {
                Text("İptal", color = colors.textSecondary)
            }
        },
        title = {
            Text((if (rule == null) "Yeni kural · " else "Dilim ${rule.slotIndex + 1} · ") + dayLabels.getOrElse(day - 1) { "" })
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Saat", color = colors.textMuted, fontSize = 11.sp)
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Any hour from 0 to 23 can be picked, but minutes come only in 5-minute
                    // steps, so a rule such as 07:05 can be made here while 07:07 cannot.
                    for (option in 0..23) {
                        SelectableChip(
                            text = option.toString(),
                            selected = hour == option,
                            accent = colors.accentGlow,
                            onClick = { hour = option },
                            modifier = Modifier,
                        )
                    }
                }
                Text("Dakika: $minute", color = colors.textMuted, fontSize = 11.sp)
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    for (option in listOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55)) {
                        SelectableChip(option.toString(), minute == option, colors.accentGlow, { minute = option }, Modifier)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Aç / Kapat", Modifier.weight(1f), color = colors.textMuted, fontSize = 11.sp)
                    GoldenSwitch(powerOn, { powerOn = it }, colors.accentGlow)
                }
                // Mode and temperature pickers only matter when the rule turns the unit on, so
                // they are hidden otherwise.
                if (powerOn) {
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        for (option in AcMode.entries) {
                            SelectableChip(
                                option.displayName,
                                mode == option,
                                colors.getAccentForMode(option),
                                { mode = option },
                                Modifier,
                            )
                        }
                    }
                    Text("Hedef Sıcaklık: $temp°C", color = colors.textMuted, fontSize = 11.sp)
                    // toInt truncates and coerceIn clamps, so a drag to 23.7 stores 23 and the
                    // value stays within 16..31 even if the slider reports past its range.
                    Slider(
                        value = temp.toFloat(),
                        onValueChange = { temp = it.toInt().coerceIn(16, 31) },
                        valueRange = 16f..31f,
                    )
                }
            }
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = colors.dialogBg,
        titleContentColor = colors.textPrimary,
        textContentColor = colors.textSecondary,
    )
}

/**
 * Pill-shaped selectable label. The selected fill and border always use focalInk, while accent
 * colors only the text. clip comes before background so the fill is round, and clickable comes
 * before padding so the padded area is also tappable. Only vertical padding is applied, so width
 * comes from the caller's modifier (weight, fillMaxWidth) or the text.
 */
@Composable
fun SelectableChip(text: String, selected: Boolean, accent: Color, onClick: () -> Unit, modifier: Modifier) {
    val colors = LocalAppColors.current
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(if (selected) colors.focalInk.copy(alpha = 0.1f) else colors.pillUnselectedBg)
            .border(1.dp, if (selected) colors.focalInk.copy(alpha = 0.16f) else colors.borderMid, CircleShape)
            .clickable { onClick() }
            .padding(vertical = 7.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            color = accent,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Card with a labeled switch and, while checked, a −/+ stepper around switchSize. It keeps no
 * state: both the switch and the stepper only report intent, and the caller decides what to send.
 * Only the switch plays a haptic click.
 */
@Composable
fun LabeledSwitch(
    label: String,
    checked: Boolean,
    switchSize: Int,
    onCheckedChange: (Boolean) -> Unit,
    onClick: (Int) -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAppColors.current
    val haptic = rememberHapticFeedbackHelper()
    GlassSurface(modifier = modifier, cornerRadius = 24.dp, accentColor = colors.accentGlow, active = checked) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, Modifier.weight(1f), color = colors.textPrimary, fontSize = 12.sp)
                GoldenSwitch(
                    checked,
                    {
                        haptic.performKeyTap()
                        onCheckedChange(it)
                    },
                    colors.accentGlow,
                )
            }
            if (checked) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Minus is floored at 0, so at 0 it reports 0 again; plus has no upper bound
                    // here. From 5 the stepper reports 4 or 6.
                    SelectableChip("−", false, colors.textSecondary, { onClick((switchSize - 1).coerceAtLeast(0)) }, Modifier.weight(1f))
                    Text("$switchSize", color = colors.textSecondary, fontSize = 11.sp)
                    SelectableChip("+", false, colors.textSecondary, { onClick(switchSize + 1) }, Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * rules is refiltered on every recomposition from uiState.weeklyRules, so after an upsert, delete
 * or copy the list changes as soon as new state arrives.
 */
@Composable
fun ScheduleScreen(
    uiState: ClimateUiState,
    accent: Color,
    onSetOffTimer: (Boolean, Int) -> Unit,
    onSetQuickOffAfter: (Int) -> Unit,
    onSetOnTimer: (Boolean, Int) -> Unit,
    onSetWeeklyEnabled: (Boolean) -> Unit,
    onToggleWeeklyRule: (String) -> Unit,
    onUpsertWeeklyRule: (WeeklyScheduleRule) -> Unit,
    onDeleteWeeklyRule: (String) -> Unit,
    onCopyDayRules: (Int, List<Int>) -> Unit,
    onSyncScheduleToEsp: () -> Unit,
) {
    val colors = LocalAppColors.current
    val animationsEnabled = LocalAppSettings.current.animationsEnabled
    val haptic = rememberHapticFeedbackHelper()
    val timer = uiState.acState.timer
    // Selected weekday, 1..7, starting at the first label; it is not persisted across leaving
    // composition.
    var day by remember { mutableIntStateOf(1) }
    var showAddDialog by remember { mutableStateOf(false) }
    var editedRule by remember { mutableStateOf<WeeklyScheduleRule?>(null) }
    val rules = uiState.weeklyRules.filter { it.dayOfWeek == day }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 118.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        item {
            Column {
                Text("Zamanlar", color = colors.textPrimary, fontSize = 13.sp)
                Text("Aç/kapat zamanlaması ve basit zamanlayıcılar.", color = colors.textSecondary, fontSize = 11.sp)
            }
        }
        item {
            TelemetryPanel(uiState, accent)
        }
        item {
            // The AC's own off and on timers, as times of day stepped by half hours: the compiled
            // timer section (its switches and steps keep the other half of each timer).
            ClimateItemContent(timer, onSetOffTimer, onSetOnTimer, 2).invoke(this, currentComposer, 0)
        }
        item {
            // Always drawn unselected; each tap asks for the unit to turn off in an hour (60
            // minutes) and plays a haptic click.
            SelectableChip(
                "1s Sonra Kapat",
                false,
                colors.textPrimary,
                {
                    haptic.performKeyTap()
                    onSetQuickOffAfter(60)
                },
                Modifier.fillMaxWidth(),
            )
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Haftalık Plan", Modifier.weight(1f), color = colors.textPrimary, fontSize = 13.sp)
                // The weekly switch is wired straight to the callback, so it plays no haptic
                // click, unlike the other switches here.
                GoldenSwitch(timer.weeklyTimerEnabled, onSetWeeklyEnabled, colors.accentGlow)
            }
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // index is zero-based, so day = index + 1 keeps the 1..7 numbering the filter and
                // dialog expect.
                dayLabels.forEachIndexed { index, label ->
                    val selected = day == index + 1
                    SelectableChip(
                        label,
                        selected,
                        if (selected) colors.accentGlow else colors.textSecondary,
                        {
                            haptic.performKeyTap()
                            day = index + 1
                        },
                        Modifier.weight(1f),
                    )
                }
            }
        }
        // Items are animated only when the app setting allows it; otherwise they change without
        // motion. Tapping a row outside its switch and delete button opens it for editing.
        items(rules) { rule ->
            Box((if (animationsEnabled) Modifier.animateItem() else Modifier).clickable { editedRule = rule }) {
                WeeklyRuleItem(
                    rule,
                    onToggle = { onToggleWeeklyRule(rule.id) },
                    onDelete = { onDeleteWeeklyRule(rule.id) },
                )
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Copies go to every day of the week; the view model skips the day itself.
                IconActionButton(Icons.Rounded.Add) { showAddDialog = true }
                // Copies the selected day's rules to the other days
                IconActionButton(Icons.Rounded.ContentCopy) { onCopyDayRules(day, (1..7).toList()) }
            }
        }
        item {
            // Sends the whole plan through onSyncScheduleToEsp; editing rules alone only changes
            // them through the other callbacks.
            Button(onClick = onSyncScheduleToEsp, modifier = Modifier.fillMaxWidth()) {
                Text("Planı cihaza gönder")
            }
        }
    }

    // The dialog is placed outside the LazyColumn, so it does not depend on list scrolling. Saving
    // upserts the rule and then clears the flag, which removes the dialog and drops its local
    // state.
    if (showAddDialog || editedRule != null) {
        val close = {
            showAddDialog = false
            editedRule = null
        }
        DayRuleSection(
            day = day,
            onClick = close,
            onToggle = { rule ->
                onUpsertWeeklyRule(rule)
                close()
            },
            rule = editedRule,
        )
    }
}

/**
 * Fixed 34dp round button; the icon has no content description, so accessibility services get no
 * label for it.
 */
@Composable
fun IconActionButton(icon: ImageVector, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .size(34.dp)
            .clip(CircleShape)
            .background(colors.subtleIconBg)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, icon.name, Modifier.size(16.dp), tint = colors.textPrimary)
    }
}

@Composable
fun TelemetryPanel(uiState: ClimateUiState, accent: Color) {
    val colors = LocalAppColors.current
    // The indoor temperature, then the simulation summary with the hourly chart drawn into the
    // remembered paths.
    val telemetry = uiState.telemetry
    val linePath = remember { Path() }
    val fillPath = remember { Path() }
    GlassSurface(modifier = Modifier.fillMaxWidth(), cornerRadius = 28.dp) {
        Column {
            Text("Cihaz içi: ${telemetry.indoorTemp}°C", Modifier.padding(start = 16.dp, top = 14.dp), color = colors.textMuted, fontSize = 12.sp)
            SimulationSummaryCard(telemetry, colors, linePath, fillPath, accent)
        }
    }
}

/**
 * One row per weekly rule. Disabled rules are muted regardless of mode. Rules that turn the unit
 * off use the muted accent instead of the mode color.
 */
@Composable
fun WeeklyRuleItem(
    rule: WeeklyScheduleRule,
    onToggle: () -> Unit,
    onDelete: () -> Unit,
) {
    val colors = LocalAppColors.current
    val accent = if (rule.powerOn) colors.getAccentForMode(rule.mode) else colors.textMuted
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(colors.glassTint)
            .border(1.dp, colors.borderMid, RoundedCornerShape(20.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // %02d pads both parts, so hour 7 and minute 5 show as 07:05.
            Text(
                "%02d:%02d".format(rule.hour, rule.minute),
                color = if (rule.enabled) colors.textPrimary else colors.textMuted,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
            )
            Column {
                Text(
                    if (rule.powerOn) "${rule.mode.displayName} · ${rule.targetTemp}°C" else "Klima Kapat",
                    color = if (rule.enabled) accent else colors.textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // slotIndex is shown one-based, so slot 0 reads as 1.
                Text("Dilim ${rule.slotIndex + 1}", color = colors.textMuted, fontSize = 10.sp)
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The switch's new value is ignored; onToggle passes the rule itself up, and the flip
            // is decided by the caller.
            GoldenSwitch(rule.enabled, { onToggle() }, colors.accentGlow)
            // The delete target is 30dp while the icon is 17dp, which keeps the touch area larger
            // than the drawn glyph. The icon carries a content description for accessibility.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .clickable { onDelete() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Rounded.DeleteOutline, "Sil", Modifier.size(17.dp), tint = colors.textSecondary)
            }
        }
    }
}
