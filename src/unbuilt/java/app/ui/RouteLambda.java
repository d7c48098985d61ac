/*
 * Defers one of two screen-level composable calls chosen by kind. Kind 0 shows
 * ClimateScreen.ClimateRoute for the ClimateViewModel in payload. Any other kind shows
 * WelcomeScreen.OnboardingContent, with payload as its no-argument callback. Both set bit 0 of the
 * stored flags and pass them through G.d_2.T.
 */
package app.ui;

import app.climate.state.ClimateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.screens.ClimateScreen;

public final class RouteLambda implements Function2 {

    public final int kind;
    public final int flags;
    public final Object payload;

    /**
     * The parameter order is flags, kind, payload, and the type payload must have follows from
     * kind.
     */
    public RouteLambda(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        switch (this.kind) {
            case 0: {
                int updatedFlags = G.d_2.T(this.flags | 1);
                ClimateScreen.ClimateRoute((ClimateViewModel)this.payload, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = G.d_2.T(this.flags | 1);
                WelcomeScreen.OnboardingContent((Function0) this.payload, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
