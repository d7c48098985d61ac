/*
 * Stores the full argument list of UiHelpersKt.SettingsScreen and replays that call when invoked
 * with a composer. The list is the settings plus six one-argument and two no-argument callbacks.
 * invoke adds no logic of its own: it forwards every field in constructor order and only alters
 * the flags.
 */
package app.ui;

import com.lorrinia.mszap25vg.model.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class SettingsScreenLambda implements Function2 {

    /**
     * The field holds a reference, so the next invoke sees any later change made to the settings
     * object itself.
     */
    public final AppSettings settings;
    public final Function1 onTitle;
    public final Function1 onSubtitle;
    public final Function1 onIcon;
    public final Function1 onColor;
    public final Function1 onEnabled;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismissRequest;
    /**
     * These are the creator's raw flags, and bit 0 is forced on before they are used.
     */
    public final int flags;

    public SettingsScreenLambda(AppSettings settings, Function1 onTitle, Function1 onSubtitle, Function1 onIcon, Function1 onColor, Function1 onEnabled, Function1 onClick, Function0 onLongClick, Function0 onDismissRequest, int flags) {
        this.settings = settings;
        this.onTitle = onTitle;
        this.onSubtitle = onSubtitle;
        this.onIcon = onIcon;
        this.onColor = onColor;
        this.onEnabled = onEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismissRequest = onDismissRequest;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2)composerArg;
        ((Number)changedArg).intValue();
        // Setting bit 0 leaves odd values unchanged and raises even ones by one: 3 stays 3 while 2
        // becomes 3. G.d_2.T is then applied.
        int updatedFlags = G.d_2.T(this.flags | 1);
        UiHelpersKt.SettingsScreen(this.settings, this.onTitle, this.onSubtitle, this.onIcon, this.onColor, this.onEnabled, this.onClick, this.onLongClick, this.onDismissRequest, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
