/*
 * Re-invokes ControlsKt.ValueStepper on the composer passed to invoke. It uses a captured integer
 * value, J1.d_2 range, color, enabled flag, change callback and modifier.
 */
package app.fan;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRefreshHandler implements Function2 {

    public final int value;

    public final J1.d_2 range;

    public final long color;

    public final boolean enabled;

    public final Function1 onValueChange;

    public final S.o_2 modifier;

    public final int changed;

    public final int defaults;

    /**
     * The first parameter, originSourceXIndex, is stored as value and becomes ValueStepper's first
     * argument.
     */
    public ScreenRefreshHandler(int originSourceXIndex, J1.d_2 range, long color, boolean enabled, Function1 onValueChange, S.o_2 modifier, int changed, int defaults) {
        this.value = originSourceXIndex;
        this.range = range;
        this.color = color;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        // changed gets bit 0 forced and goes through G.d_2.T, while defaults is passed unmodified.
        // The Integer argument is only cast.
        ControlsKt.ValueStepper(this.value, this.range, this.color, this.enabled, this.onValueChange, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
