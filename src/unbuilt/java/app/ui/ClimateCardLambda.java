/*
 * Replays ClimateScreen.ClimateCard with a stored ClimateUiState, a long id and three one-argument
 * callbacks. It uses the composer passed to invoke and the stored flags, with bit 0 set and run
 * through G.d_2.T.
 */
package app.ui;

import app.climate.state.ClimateUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.screens.ClimateScreen;

public final class ClimateCardLambda implements Function2 {

    public final ClimateUiState state;
    /**
     * A primitive long, so it is never null and is passed by value.
     */
    public final long id;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final int flags;

    public ClimateCardLambda(ClimateUiState state, long id, Function1 onA, Function1 onB, Function1 onC, int flags) {
        this.state = state;
        this.id = id;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        int updatedFlags = G.d_2.T(this.flags | 1);
        ClimateScreen.ClimateCard(this.state, this.id, this.onA, this.onB, this.onC, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
