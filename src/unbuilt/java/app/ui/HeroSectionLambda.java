/*
 * Replays WelcomeScreen.HeroSection with a stored float size and click callback each time it is
 * invoked with a composer. Before the call it sets bit 0 of the stored flags and passes them
 * through G.d_2.T.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeroSectionLambda implements Function2 {

    /**
     * Forwarded as is; nothing here checks its range.
     */
    public final float size;
    public final Function0 onClick;
    public final int flags;

    public HeroSectionLambda(float size, Function0 onClick, int flags) {
        this.size = size;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        int updatedFlags = G.d_2.T(this.flags | 1);
        WelcomeScreen.HeroSection(this.size, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
