/*
 * Ignores the value of the int argument and forwards its thirteen captured values unchanged to
 * ScheduleComponents.ThermostatDial, with the composer. flags has bit 0 set before G.d_2.T, while
 * extraFlags goes through G.d_2.T unaltered, so only the first flag word changes.
 */
package app.ui;

import app.climate.state.ClimateUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThermostatLambda implements Function2 {
    public final long elapsed;
    public final int extraFlags;
    public final int flags;
    public final Function2 footer;
    public final Function1 onAdjust;
    public final Function1 onReset;
    public final Function1 onSelect;
    public final Function0 onSwitch;
    public final Function1 onTap;
    public final Function1 onToggle;
    public final Function2 trailing;
    public final Function2 header;
    public final ClimateUiState uiState;

    /**
     * The argument order matches ThermostatDial except for the composer. Several arguments share
     * the types Function1 and Function2, so swapping two of them would still compile but wire the
     * wrong callbacks.
     */
    public ThermostatLambda(ClimateUiState uiState, long elapsed, Function2 header, Function1 onSelect, Function2 footer, Function1 onTap, Function1 onAdjust, Function1 onToggle, Function1 onReset, Function2 trailing, Function0 onSwitch, int flags, int extraFlags) {
        this.uiState = uiState;
        this.elapsed = elapsed;
        this.header = header;
        this.onSelect = onSelect;
        this.footer = footer;
        this.onTap = onTap;
        this.onAdjust = onAdjust;
        this.onToggle = onToggle;
        this.onReset = onReset;
        this.trailing = trailing;
        this.onSwitch = onSwitch;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // Example: flags 6 becomes 7 before G.d_2.T, while extraFlags 6 stays 6.
        ScheduleComponents.ThermostatDial(uiState, elapsed, header, onSelect, footer, onTap, onAdjust, onToggle, onReset, trailing, onSwitch, composer, G.d_2.T(flags | 1), G.d_2.T(extraFlags));
        return Unit.INSTANCE;
    }
}
