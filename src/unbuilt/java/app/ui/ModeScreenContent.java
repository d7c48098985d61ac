/*
 * Captures every argument of ModeScreen.ScreenContent so the call can be replayed later as a
 * two-argument function of a composer and a changed value. Each invoke passes the stored state,
 * the stored callbacks and the composer straight through. Only the stored flags are adjusted
 * before the call.
 */
package app.ui;

import app.climate.state.ClimateUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.screens.ModeScreen;

public final class ModeScreenContent implements Function2 {

    public final ClimateUiState state;
    public final Function1 onAction;
    public final Function2 scope;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onSelect;
    public final Function0 onToggle;
    public final Function0 onReset;
    public final Function1 onValueChange;
    public final Function0 onClose;
    /**
     * These are the caller's flags. invoke never passes them on as they are: it sets bit 0 and
     * routes the result through G.d_2.T.
     */
    public final int flags;

    public ModeScreenContent(ClimateUiState state, Function1 onAction, Function2 scope, Function0 onDismiss, Function0 onConfirm, Function0 onSelect, Function0 onToggle, Function0 onReset, Function1 onValueChange, Function0 onClose, int flags) {
        this.state = state;
        this.onAction = onAction;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onReset = onReset;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a G.p_2 or the cast throws ClassCastException. The second is
        // only unboxed, and its value never reaches ScreenContent.
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        // For example, flags 4 become 5 before G.d_2.T is applied. Whatever that returns is what
        // ScreenContent receives as its last argument.
        int updatedFlags = G.d_2.T(this.flags | 1);
        ModeScreen.ScreenContent(this.state, this.onAction, this.scope, this.onDismiss, this.onConfirm, this.onSelect, this.onToggle, this.onReset, this.onValueChange, this.onClose, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
