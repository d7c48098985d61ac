/*
 * Adds three lazy-list items for the climate controls: a fan-speed heading with its selector, a
 * mode selector, and a glass card of wide-vane chips. Every item reads one AcState snapshot and
 * reports choices only through the callbacks, so the caller owns updating the state that triggers
 * recomposition.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import androidx.compose.ui.unit.dp
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.WideVane

/**
 * Each item() call adds a separate list entry, so the blocks scroll and recycle independently.
 * The fan and mode items belong to the climate tab, the wide vane card to the airflow tab.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun LazyListScope.ClimateSectionContent(
    state: AcState,
    onFanSpeedChange: (FanSpeed) -> Unit,
    onModeChange: (AcMode) -> Unit,
) {
    item {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The subtitle shows the fan name and effectiveAcousticDb only while powerOn is true.
            // With the unit off it reads "Kapalı", whatever fanSpeed still holds.
            TitleWithSubtitle("Fan Hızı", if (state.powerOn) "${state.fanSpeed.displayName} · ${state.effectiveAcousticDb} dB(A)" else "Kapalı")
            FanSpeedSelector(state.fanSpeed, state.powerOn, onFanSpeedChange)
        }
    }
    item {
        ModeSelector(state.mode, state.powerOn, onModeChange)
    }
}

/** The wide vane card: one chip per position (the airflow list's fourth item). */
@OptIn(ExperimentalLayoutApi::class)
internal fun LazyListScope.WideVaneCardContent(
    state: AcState,
    accentColor: Color,
    onWideVaneChange: (WideVane) -> Unit,
) {
    item {
        GlassSurface(Modifier.fillMaxWidth(), 28.dp) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TitleWithSubtitle("Yatay Kanat · Wide Vane", state.wideVane.displayName)
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // One chip is drawn per WideVane constant, in declaration order. A chip is
                    // marked selected only when the unit is on and the vane matches, so with power
                    // off no chip is highlighted. The click lambda forwards the vane without
                    // checking power.
                    WideVane.entries.forEach { vane ->
                        SelectableChip(vane.displayName, state.powerOn && state.wideVane == vane, accentColor, { onWideVaneChange(vane) }, Modifier)
                    }
                }
            }
        }
    }
}
