/*
 * Re-invokes ControlsKt.ToggleSwitch with the captured checked value, change callback, color and
 * modifier on the composer given as the first argument.
 */
package app.fan;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TelemetryUpdateHandler implements Function2 {

    public final boolean checked;

    public final Function1 onCheckedChange;

    public final long color;

    public final S.o_2 modifier;

    public final int changed;

    public TelemetryUpdateHandler(boolean checked, Function1 onCheckedChange, long color, S.o_2 modifier, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer or the cast fails, and its value is ignored. The
        // flags come only from the captured changed value with bit 0 set, so 2 becomes 3.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        ControlsKt.ToggleSwitch(this.checked, this.onCheckedChange, this.color, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
