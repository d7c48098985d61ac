/*
 * Renders one full-width row of four toggle entries. Each entry is drawn by FeatureToggle with a label,
 * an icon, a checked flag and a change callback taken from the constructor. Two of the icons are
 * built from path data the first time they are needed and kept in static fields, so later calls
 * reuse them. Apart from the skip path, the method runs the whole row block from composer.X() to
 * composer.p(true), and those calls must stay paired.
 */
package app.ui

import layout.rowMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import G.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeDown
import androidx.compose.material.icons.rounded.Eco
import java.util.ArrayList

/**
 * Each toggle has a checked value and a change callback. Only the save toggle also has a
 * long-click callback.
 */
@Suppress("FunctionNaming", "LongMethod")
class FeatureToggleCard(
    val econoChecked: Boolean,
    val econoOnChange: () -> Unit,
    val sleepChecked: Boolean,
    val sleepOnChange: () -> Unit,
    val saveChecked: Boolean,
    val saveOnChange: () -> Unit,
    val saveOnLongClick: () -> Unit,
    val dimChecked: Boolean,
    val dimOnChange: () -> Unit
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ): Unit {
        // Inputs unchanged and skipping allowed: keep the previous group
        if ((changed and 0x11) == 16 && composer.B()) {
            // For example, changed = 18 gives 18 and 0x11 = 16, so when composer.B() is also true
            // nothing is emitted. With changed = 17 the mask yields 17, so the row is always
            // rebuilt.
            composer.P()
        } else {
            // The full-width modifier is wrapped with the values 14 and 16, and rowMaterialized
            // below is derived from the result.
            val rowModifier = Modifier.fillMaxWidth(1.0f).padding(14.dp, 16.dp)
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowMaterialized = S.a_2.d(composer, rowModifier)
            val nodeFactory = r0.j_2.b
            composer.X()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            G.d_2.Q(composer, r0.j_2.f, rowPolicy)
            G.d_2.Q(composer, r0.j_2.e, rowLocalMap)
            val setKeyHash = r0.j_2.g
            // The key hash is written only when composer.O_3 is set or composer.K() differs from
            // rowKeyHash, so an unchanged hash causes no write.
            if (composer.O_3 || composer.K() != rowKeyHash) {
                B.a_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            G.d_2.Q(composer, r0.j_2.d, rowMaterialized)
            val econoIcon = Icons.Rounded.Eco
            FeatureToggle("Econo", econoIcon, econoChecked, econoOnChange, null, composer, 6, 16)
            var sleepIcon = I1.a_2.f
            // Build the rounded bedtime icon once and cache it
            if (sleepIcon == null) {
                // The builder gets a name and 24 for all four size arguments. pathNodes collects
                // the outline, f0.e_2.a attaches it with the fill, and builder.b() yields the
                // icon.
                val builder = f0.e_2("Rounded.Bedtime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidColor(Color.Black)
                val pathNodes = ArrayList<Any>(32)
                pathNodes.add(f0.n_2(11.65f, 3.46f))
                pathNodes.add(f0.s_2(0.27f, -0.71f, -0.36f, -1.45f, -1.12f, -1.34f))
                pathNodes.add(f0.s_2(-5.52f, 0.8f, -9.47f, 6.07f, -8.34f, 11.88f))
                pathNodes.add(f0.s_2(0.78f, 4.02f, 4.09f, 7.21f, 8.14f, 7.87f))
                pathNodes.add(f0.s_2(3.74f, 0.61f, 7.16f, -0.87f, 9.32f, -3.44f))
                pathNodes.add(f0.s_2(0.48f, -0.57f, 0.19f, -1.48f, -0.55f, -1.62f))
                pathNodes.add(f0.k_2(13.08f, 15.66f, 9.42f, 9.27f, 11.65f, 3.46f))
                pathNodes.add(f0.j_2.c)
                f0.e_2.a(builder, pathNodes, fill)
                sleepIcon = builder.b()
                // Once I1.a_2.f holds the result, the null check above is false on later calls and
                // the path data is skipped.
                I1.a_2.f = sleepIcon
            }
            FeatureToggle("Uyku", sleepIcon, sleepChecked, sleepOnChange, null, composer, 6, 16)
            var saveIcon = L1.j_2.d
            // Build the rounded bookmark icon once and cache it
            if (saveIcon == null) {
                val builder = f0.e_2("Rounded.Bookmark", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidColor(Color.Black)
                val pathBuilder = X0_2(1)
                pathBuilder.h(17.0f, 3.0f)
                pathBuilder.d(7.0f)
                pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                pathBuilder.l(16.0f)
                pathBuilder.g(7.0f, -3.0f)
                pathBuilder.g(7.0f, 3.0f)
                pathBuilder.k(5.0f)
                pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                pathBuilder.a()
                f0.e_2.a(builder, pathBuilder.d, fill)
                saveIcon = builder.b()
                L1.j_2.d = saveIcon
            }
            // Unlike the other three entries, this call passes saveOnLongClick instead of null,
            // and 0 instead of 16 as the last argument.
            FeatureToggle("i-Save", saveIcon, saveChecked, saveOnChange, saveOnLongClick, composer, 6, 0)
            val dimIcon = Icons.AutoMirrored.Rounded.VolumeDown
            FeatureToggle("19 dB", dimIcon, dimChecked, dimOnChange, null, composer, 6, 16)
            composer.p(true)
        }
        return Unit
    }
}
