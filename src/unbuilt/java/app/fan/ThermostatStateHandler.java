/*
 * Re-runs one of two calls with the same captured AC state, color, modifier and scale on the
 * composer passed in. Variant 0 renders ModeScreen.ModeSummary, and any other variant calls
 * Y.b_2.m.
 */
package app.fan;

import com.lorrinia.mszap25vg.model.AcState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screens.ModeScreen;

public final class ThermostatStateHandler implements Function2 {

    /**
     * Only 0 selects ModeSummary, and every other value takes the Y.b_2.m branch.
     */
    public final int variant;

    public final AcState acState;

    public final long color;

    public final S.o_2 modifier;

    public final float scale;

    public final int changed;

    public ThermostatStateHandler(AcState acState, long color, S.o_2 modifier, float scale, int changed, int variant) {
        this.variant = variant;
        this.acState = acState;
        this.color = color;
        this.modifier = modifier;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is only cast to Integer and null-checked through getClass,
                // and its value is ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The captured changed flags get bit 0 forced on before G.d_2.T, so changed = 6
                // becomes 7.
                int updateChangedFlags = G.d_2.T(this.changed | 1);
                ModeScreen.ModeSummary(this.acState, this.color, this.modifier, this.scale, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = G.d_2.T(this.changed | 1);
                Y.b_2.m(this.acState, this.color, this.modifier, this.scale, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
