/*
 * Adds a single lazy-list card for the vertical vane. The card holds a heading, an illustration
 * and one chip per VerticalVane value. As in the wide-vane card, it only reads AcState and sends
 * selections out through onVerticalVaneChange.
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
import androidx.compose.ui.unit.dp
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.VerticalVane

@OptIn(ExperimentalLayoutApi::class)
internal fun LazyListScope.VaneCardContent(
    state: AcState,
    accentColor: Color,
    onVerticalVaneChange: (VerticalVane) -> Unit,
) {
    item {
        GlassSurface(Modifier.fillMaxWidth(), 28.dp) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Unlike the fan heading, this subtitle always shows effectiveAcousticDb, even
                // when powerOn is false.
                TitleWithSubtitle("Dikey Kanatçık · Vane", "${state.verticalVane.displayName} · ${state.effectiveAcousticDb} dB")
                // The illustration receives the whole state and the caller's accentColor rather
                // than just the vane value.
                VaneIllustration(state, accentColor)
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The chip order follows VerticalVane.entries, so a new enum constant adds a
                    // chip with no change here. A chip is selected only when power is on and it
                    // matches state.verticalVane.
                    VerticalVane.entries.forEach { vane ->
                        SelectableChip(vane.displayName, state.powerOn && state.verticalVane == vane, accentColor, { onVerticalVaneChange(vane) }, Modifier)
                    }
                }
            }
        }
    }
}
