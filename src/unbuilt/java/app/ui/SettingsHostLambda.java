/*
 * A composable body with two branches picked by caseIndex; the types of state and value depend on
 * the branch. Case 0 remembers a FlagResetAction over a G.d0_2 and passes it to D.i0_2.c as the
 * click callback, with content built from LuxuryThemeColors. Any other case wraps the O.b_2
 * content in value with D.I_2.a, using a D.x_2 state and AppTheme.appTypography. In both branches,
 * when the low two bits of changed equal 2 and composer.B() returns true, only composer.P() runs.
 */
package app.ui;

import app.fan.FlagResetAction;
import app.theme.AppTheme;
import app.theme.LuxuryThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsHostLambda implements Function2 {

    public final int caseIndex;
    public final Object state;
    public final Object value;

    /**
     * The parameter order is state, caseIndex, value.
     */
    public SettingsHostLambda(Object state, int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer;
        int changed;
        label26:
        {
            switch (this.caseIndex) {
                case 0: {
                    composer = (G.p_2)composerArg;
                    int changedFlags = ((Number)changedArg).intValue();
                    if ((changedFlags & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(1938343604);
                        // The stored object is fetched first. Only when it equals G.l_2.a is a new
                        // FlagResetAction built and stored with d0, so later calls reuse the same
                        // action object.
                        Object remembered = composer.K();
                        Object empty = G.l_2.a;
                        if (remembered == empty) {
                            remembered = new FlagResetAction((G.d0_2)this.state, 10);
                            composer.d0(remembered);
                        }

                        Function0 onClick = (Function0)remembered;
                        composer.p(false);
                        // The content is a SettingsContentLambda built from value cast to
                        // LuxuryThemeColors, so value must be a LuxuryThemeColors in case 0.
                        D.i0_2.c(onClick, null, false, null, null, null, null, null, null, O.g_2.b(1397515605, new SettingsContentLambda((LuxuryThemeColors) this.value, 11), composer), composer, 805306374);
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    composer = (G.p_2)composerArg;
                    changed = ((Number)changedArg).intValue();
                    // Leaves the switch for the shared call below in every situation except the
                    // one that only calls P().
                    if ((changed & 3) != 2 || !composer.B()) {
                        break label26;
                    }

                    composer.P();
                    return Unit.INSTANCE;
                }
            }
        }

        // Reached only from the default case, because case 0 always returns first. Here state must
        // be a D.x_2 and value an O.b_2.
        D.y0_2 typography = AppTheme.appTypography;
        O.b_2 content = (O.b_2) this.value;
        D.I_2.a((D.x_2) this.state, null, typography, content, composer, 384);
        return Unit.INSTANCE;
    }
}
