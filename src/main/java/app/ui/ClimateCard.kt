/*
 * Lays out a padded column. At the top is a header row with a clipped icon box beside a two-line
 * title and status. Below it is a Y.b_2.b block labelled "controlSurfaceMode" whose content is
 * ClimateControlContent. powerChecked goes to Y.b_2.b together with a transition spec derived from
 * powerEnabled, while the other constructor values pass straight through to ClimateControlContent.
 * The nested blocks share one set of setter locals and must close in reverse order of opening.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.clip
import app.fan.StateTransformer
import app.theme.LuxuryThemeColors
import app.climate.state.ClimateUiState
import G.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.*

import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.TelemetryState

/**
 * acState, telemetry, transportState, accentColor, both callbacks, tempColor and enabled are read
 * only where ClimateControlContent is constructed.
 */
@Suppress("FunctionNaming", "LongMethod")
class ClimateCard(
    val powerChecked: Boolean,
    val powerEnabled: Boolean,
    val palette: LuxuryThemeColors,
    val statusText: String,
    val acState: AcState,
    val telemetry: TelemetryState,
    val transportState: ClimateUiState,
    val accentColor: Long,
    val onTempChange: (Int) -> Unit,
    val onStepChange: (Int) -> Unit,
    val tempColor: Long,
    val enabled: Boolean
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ): Unit {
        // Inputs unchanged and skipping allowed: keep the previous group
        if ((changed and 0x11) == 16 && composer.B()) {
            // This uses the same mask as the other cards: changed = 16 may skip, while changed =
            // 17 never does.
            composer.P()
        } else {
            val modifierCompanion = Modifier
            val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
            // The same 16 feeds both the outer modifier and the column spacing, so changing
            // spacing changes both.
            val spacing = 16f
            val paddedModifier = fillWidth.padding(spacing.dp)
            val columnArrangement = Arrangement.spacedBy(spacing.dp)
            val startAlignment = Alignment.Start
            val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 6)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.m()
            val columnMaterialized = S.a_2.d(composer, paddedModifier)
            val nodeFactory = r0.j_2.b
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = r0.j_2.f
            G.d_2.Q(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = r0.j_2.e
            G.d_2.Q(composer, setLocalMap, columnLocalMap)
            val setKeyHash = r0.j_2.g
            if (composer.O_3 || composer.K() != columnKeyHash) {
                B.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = r0.j_2.d
            G.d_2.Q(composer, setModifier, columnMaterialized)
            val headerModifier = modifierCompanion.fillMaxWidth(1.0f)
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            val headerPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val headerKeyHash = composer.P
            val headerLocalMap = composer.m()
            val headerMaterialized = S.a_2.d(composer, headerModifier)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, headerPolicy)
            G.d_2.Q(composer, setLocalMap, headerLocalMap)
            if (composer.O_3 || composer.K() != headerKeyHash) {
                B.a_2.l(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, headerMaterialized)
            val titleArrangement = Arrangement.spacedBy(13.dp)
            // Unlike the other nested blocks here, titleModifier comes from weight(1.0f) rather
            // than modifierCompanion.
            val titleModifier = weight(1.0f)
            val titlePolicy = rowMeasurePolicy(titleArrangement, centerVertically, composer, 54)
            val titleKeyHash = composer.P
            val titleLocalMap = composer.m()
            val titleMaterialized = S.a_2.d(composer, titleModifier)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, titlePolicy)
            G.d_2.Q(composer, setLocalMap, titleLocalMap)
            if (composer.O_3 || composer.K() != titleKeyHash) {
                B.a_2.l(titleKeyHash, composer, titleKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, titleMaterialized)
            // The icon box is sized 50 and passed through clip with CircleShape, then given
            // palette.focalSurface and backgroundShape. The icon inside is sized 24 and receives palette.focalInk.
            val clippedModifier = modifierCompanion.size(50.dp).clip(CircleShape)
            val backgroundShape = RectangleShape
            val iconBoxModifier = clippedModifier.background(palette.focalSurface, backgroundShape)
            val boxPolicy = q.o_2.e(Alignment.Center, false)
            val boxKeyHash = composer.P
            val boxLocalMap = composer.m()
            val boxMaterialized = S.a_2.d(composer, iconBoxModifier)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, boxPolicy)
            G.d_2.Q(composer, setLocalMap, boxLocalMap)
            if (composer.O_3 || composer.K() != boxKeyHash) {
                B.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, boxMaterialized)
            D.G_2.a(Icons.Rounded.AcUnit, null, modifierCompanion.size(24.dp), palette.focalInk, composer, 432)
            // This p(true) closes only the icon box. The text column opens next as its sibling
            // inside the title row.
            composer.p(true)
            val textPolicy = columnMeasurePolicy(Arrangement.spacedBy(2.dp), startAlignment, composer, 6)
            val textKeyHash = composer.P
            val textLocalMap = composer.m()
            val textMaterialized = S.a_2.d(composer, modifierCompanion)
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, setMeasurePolicy, textPolicy)
            G.d_2.Q(composer, setLocalMap, textLocalMap)
            if (composer.O_3 || composer.K() != textKeyHash) {
                B.a_2.l(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, setModifier, textMaterialized)
            // The fixed title string is set at size 15 in palette.textPrimary, with statusText below it at
            // size 12 in palette.textSecondary.
            Text("Mitsubishi MSZ-AP25VG", null, palette.textPrimary, 15.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199686, 3120, 120786)
            Text(statusText, null, palette.textSecondary, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // Three closings follow: the text column, the title row and the header row. After
            // them, only the outer column is still open.
            composer.p(true)
            composer.p(true)
            composer.p(true)
            val powerChecked2 = powerChecked
            composer.U(635821468)
            val powerEnabledChanged = composer.g(powerEnabled)
            var transitionCached = composer.K()
            // Remember the transition until the enabled flag changes
            if (powerEnabledChanged || transitionCached === G.l_2.a) {
                // The spec depends only on powerEnabled, so a change to powerChecked alone reuses
                // the cached transition.
                transitionCached = StateTransformer(3, powerEnabled)
                composer.d0(transitionCached)
            }
            @Suppress("UNCHECKED_CAST")
            val transitionSpec = transitionCached as (Any?) -> Any?
            composer.p(false)
            // onTempChange fills ClimateControlContent's onDialChange, and enabled fills
            // buttonsEnabled. The other values keep their names.
            val content = O.g_2.b(
                -323690255,
                ClimateControlContent(acState, telemetry, transportState, accentColor, onTempChange, onStepChange, tempColor, enabled, palette),
                composer
            )
            // powerChecked2 is a plain copy of powerChecked. Apart from it, only transitionSpec,
            // the label and content are given; the other object arguments are null.
            Y.b_2.b(powerChecked2, null, transitionSpec, null, "controlSurfaceMode", null, content, composer, 1597440)
            // Closes the outer column opened at the start of the else branch.
            composer.p(true)
        }
        return Unit
    }
}
