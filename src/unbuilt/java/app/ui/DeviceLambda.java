/*
 * Forwards uiState and timestamp to ScheduleComponents.TelemetryPanel with the composer, setting
 * bit 0 of flags before G.d_2.T.
 */
package app.ui;

import app.climate.state.ClimateUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceLambda implements Function2 {
    public final int flags;
    public final ClimateUiState uiState;
    public final long timestamp;

    public DeviceLambda(ClimateUiState uiState, long timestamp, int flags) {
        this.uiState = uiState;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // Example: flags 0 goes to G.d_2.T as 1.
        int changed = G.d_2.T(flags | 1);
        ScheduleComponents.TelemetryPanel(uiState, timestamp, composer, changed);
        return Unit.INSTANCE;
    }
}
