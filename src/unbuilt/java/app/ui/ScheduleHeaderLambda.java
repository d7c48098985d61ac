/*
 * Forwards uiState, timestamp, showStatus and three callbacks to UiHelpersKt.AcStatusLine with the
 * composer, setting bit 0 of flags before G.d_2.T.
 */
package app.ui;

import app.climate.state.ClimateUiState;
import ui.compose.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScheduleHeaderLambda implements Function2 {
    public final int flags;
    public final Function0 onClick;
    public final Function1 onModeChange;
    /**
     * Filled from the constructor parameter named onSwitch and passed as AcStatusLine's sixth
     * argument.
     */
    public final Function1 onSelect;
    public final boolean showStatus;
    public final ClimateUiState uiState;
    public final long timestamp;

    public ScheduleHeaderLambda(ClimateUiState uiState, long timestamp, boolean showStatus, Function0 onClick, Function1 onModeChange, Function1 onSwitch, int flags) {
        this.uiState = uiState;
        this.timestamp = timestamp;
        this.showStatus = showStatus;
        this.onClick = onClick;
        this.onModeChange = onModeChange;
        this.onSelect = onSwitch;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // The int argument is unboxed and discarded.
        UiHelpersKt.AcStatusLine(uiState, timestamp, showStatus, onClick, onModeChange, onSelect, composer, G.d_2.T(flags | 1));
        return Unit.INSTANCE;
    }
}
