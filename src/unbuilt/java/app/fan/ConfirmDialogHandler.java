/*
 * Re-invokes UiHelpersKt.DialStepButton with the captured icon, label, enabled flag and click
 * callback on the composer passed to invoke.
 */
package app.fan;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class ConfirmDialogHandler implements Function2 {

    public final f0.f_2 icon;

    public final String label;

    public final boolean enabled;

    public final Function0 onClick;

    public final int changed;

    public ConfirmDialogHandler(f0.f_2 icon, String str, boolean enabled, Function0 onClick, int changed) {
        this.icon = icon;
        this.label = str;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed with intValue, which throws on null just as getClass
        // would, and its value is ignored. changed with bit 0 set goes through G.d_2.T.
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        UiHelpersKt.DialStepButton(this.icon, this.label, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
