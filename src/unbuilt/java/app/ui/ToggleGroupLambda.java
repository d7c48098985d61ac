/*
 * Forwards four captured booleans and five callbacks to UiHelpersKt.SettingsPanel in constructor
 * order, with the composer. flags has bit 0 set before G.d_2.T.
 */
package app.ui;

import ui.compose.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleGroupLambda implements Function2 {
    public final int flags;
    public final Function0 onFour;
    /**
     * Has no matching boolean; SettingsPanel takes four flags but five callbacks.
     */
    public final Function0 onFive;
    public final Function0 onOne;
    public final Function0 onThree;
    public final Function0 onTwo;
    public final boolean optionFour;
    public final boolean optionOne;
    public final boolean optionThree;
    public final boolean optionTwo;

    /**
     * Position, not name, links each boolean and callback to SettingsPanel, so reordering these
     * parameters silently rewires the panel.
     */
    public ToggleGroupLambda(boolean optionOne, boolean optionTwo, boolean optionThree, boolean optionFour, Function0 onOne, Function0 onTwo, Function0 onThree, Function0 onFour, Function0 onFive, int flags) {
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.onOne = onOne;
        this.onTwo = onTwo;
        this.onThree = onThree;
        this.onFour = onFour;
        this.onFive = onFive;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // Example: flags 8 becomes 9 before G.d_2.T; the int argument is unboxed but unused.
        UiHelpersKt.SettingsPanel(optionOne, optionTwo, optionThree, optionFour, onOne, onTwo, onThree, onFour, onFive, composer, G.d_2.T(flags | 1));
        return Unit.INSTANCE;
    }
}
