/*
 * Forwards uiState, timestamp and thirteen callbacks to UiHelpersKt.ControlPanel with the
 * composer. flags has bit 0 set before G.d_2.T, and extraFlags goes through G.d_2.T unchanged. The
 * int argument's value is not used.
 */
package app.ui;

import app.climate.state.ClimateUiState;
import ui.compose.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeekCardLambda implements Function2 {
    public final int extraFlags;
    public final int flags;
    public final ClimateUiState uiState;
    public final Function0 onAdjust;
    public final Function0 onAddRule;
    public final Function0 onCancel;
    public final Function1 onDayClick;
    public final Function0 onDelete;
    public final Function1 onRuleEdit;
    public final Function0 onNext;
    public final Function0 onPick;
    public final Function0 onReset;
    public final Function0 onSwitch;
    public final Function1 onRuleToggle;
    public final Function0 onSave;
    public final Function1 onTempChange;
    public final long timestamp;

    /**
     * Callback order matches ControlPanel position by position; many share the types Function0 or
     * Function1, so a swap compiles but rewires the panel.
     */
    public WeekCardLambda(ClimateUiState uiState, long timestamp, Function0 onAddRule, Function1 onRuleToggle, Function1 onRuleEdit, Function1 onDayClick, Function1 onTempChange, Function0 onSave, Function0 onCancel, Function0 onDelete, Function0 onNext, Function0 onAdjust, Function0 onSwitch, Function0 onReset, Function0 onPick, int flags, int extraFlags) {
        this.uiState = uiState;
        this.timestamp = timestamp;
        this.onAddRule = onAddRule;
        this.onRuleToggle = onRuleToggle;
        this.onRuleEdit = onRuleEdit;
        this.onDayClick = onDayClick;
        this.onTempChange = onTempChange;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onNext = onNext;
        this.onAdjust = onAdjust;
        this.onSwitch = onSwitch;
        this.onReset = onReset;
        this.onPick = onPick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // Example: flags 2 becomes 3, while extraFlags 2 stays 2.
        int changed = G.d_2.T(flags | 1);
        int changedExtra = G.d_2.T(extraFlags);
        UiHelpersKt.ControlPanel(uiState, timestamp, onAddRule, onRuleToggle, onRuleEdit, onDayClick, onTempChange, onSave, onCancel, onDelete, onNext, onAdjust, onSwitch, onReset, onPick, composer, changed, changedExtra);
        return Unit.INSTANCE;
    }
}
