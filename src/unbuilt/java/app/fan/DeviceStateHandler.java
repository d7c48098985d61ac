/*
 * Re-invokes UiHelpersKt.AcDial on the composer supplied to invoke. It passes the captured AC
 * state, telemetry, transport mode, color, change and change-finished callbacks and modifier.
 */
package app.fan;

import com.lorrinia.mszap25vg.model.AcState;
import com.lorrinia.mszap25vg.model.TelemetryState;
import com.lorrinia.mszap25vg.model.TransportMode;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class DeviceStateHandler implements Function2 {

    public final AcState acState;

    public final TelemetryState telemetryState;

    public final TransportMode transportMode;

    public final long color;

    /**
     * onChange is AcDial's fifth argument and onChangeFinished its sixth. Both have the same
     * Function1 type, so swapping them at construction compiles but swaps their roles.
     */
    public final Function1 onChange;

    public final Function1 onChangeFinished;

    public final S.o_2 modifier;

    public final int changed;

    public DeviceStateHandler(AcState acState, TelemetryState telemetryState, TransportMode transportMode, long color, Function1 onChange, Function1 onChangeFinished, S.o_2 modifier, int changed) {
        this.acState = acState;
        this.telemetryState = telemetryState;
        this.transportMode = transportMode;
        this.color = color;
        this.onChange = onChange;
        this.onChangeFinished = onChangeFinished;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast. The flags passed are G.d_2.T of changed with bit 0
        // set, so changed = 4 gives input 5.
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        Function1 onChangeFinished = this.onChangeFinished;
        S.o_2 modifier = this.modifier;
        UiHelpersKt.AcDial(this.acState, this.telemetryState, this.transportMode, this.color, this.onChange, onChangeFinished, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
