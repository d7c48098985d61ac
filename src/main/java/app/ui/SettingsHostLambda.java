/*
 * A composable body with two branches picked by caseIndex; the types of state and value depend on
 * the branch. Case 0 remembers a FlagResetAction over a MutableState and passes it to D.i0_2.c as the
 * click callback, with content built from LuxuryThemeColors. Any other case wraps the ComposableLambda
 * content in value with D.I_2.a, using a D.x_2 state and AppTheme.appTypography. In both branches,
 * when the low two bits of changed equal 2 and composer.getSkipping() returns true, only composer.skipToGroupEnd() runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;

import app.fan.FlagResetAction;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import app.theme.AppThemeKt;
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
        Composer composer;
        int changed;
        label26:
        {
            switch (this.caseIndex) {
                case 0: {
                    composer = (Composer)composerArg;
                    int changedFlags = ((Number)changedArg).intValue();
                    if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1938343604);
                        // The stored object is fetched first. Only when it equals Composer.Companion.getEmpty() is a new
                        // FlagResetAction built and stored with d0, so later calls reuse the same
                        // action object.
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (remembered == empty) {
                            remembered = new FlagResetAction((MutableState)this.state, 10);
                            composer.updateRememberedValue(remembered);
                        }

                        Function0 onClick = (Function0)remembered;
                        composer.endReplaceGroup();
                        // The content is a SettingsContentLambda built from value cast to
                        // LuxuryThemeColors, so value must be a LuxuryThemeColors in case 0.
                        D.i0_2.c(onClick, null, false, null, null, null, null, null, null, O.g_2.b(1397515605, new SettingsContentLambda((LuxuryThemeColors) this.value, 11), composer), composer, 805306374);
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    composer = (Composer)composerArg;
                    changed = ((Number)changedArg).intValue();
                    // Leaves the switch for the shared call below in every situation except the
                    // one that only calls P().
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        break label26;
                    }

                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
        }

        // Reached only from the default case, because case 0 always returns first. Here state must
        // be a D.x_2 and value an ComposableLambda.
        Typography typography = AppThemeKt.getAppTypography();
        ComposableLambda content = (ComposableLambda) this.value;
        MaterialThemeKt.MaterialTheme((ColorScheme) this.state, null, typography, (Function2) content, composer, 384, 2);
        return Unit.INSTANCE;
    }
}
