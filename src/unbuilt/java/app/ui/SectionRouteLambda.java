/*
 * Defers one of two ClimateScreen calls chosen by kind, reusing four loosely typed fields for
 * both. Kind 0 shows ThermalSwitchDialog from a PendingThermalSwitch, a String and two no-argument
 * callbacks. Any other kind shows SectionSelector from a SettingsSection, a HazeState, a
 * one-argument callback and an S.o_2 modifier. The field names do not fit every branch, so the
 * casts in invoke define what each field must hold.
 */
package app.ui;

import app.climate.state.PendingThermalSwitch;
import dev.chrisbanes.haze.HazeState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.screens.ClimateScreen;

public final class SectionRouteLambda implements Function2 {

    public final int kind;
    public final int flags;
    public final Object source;
    /**
     * A String in kind 0 and a HazeState otherwise.
     */
    public final Object label;
    /**
     * A Function0 in kind 0; otherwise the Function1 selection callback.
     */
    public final Function hazeState;
    /**
     * The second Function0 in kind 0, and the S.o_2 modifier in every other kind.
     */
    public final Object onClick;

    /**
     * Takes kind last, unlike RouteLambda and ThemeUpdateBlock, which take it near the front.
     */
    public SectionRouteLambda(Object source, Object label, Function hazeState, Object onClick, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.label = label;
        this.hazeState = hazeState;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer;
        int updatedFlags;
        switch (this.kind) {
            case 0: {
                composer = (G.p_2)composerArg;
                ((Number)changedArg).intValue();
                updatedFlags = this.flags | 1;
                updatedFlags = G.d_2.T(updatedFlags);
                // The flags get the same bit-0 and G.d_2.T adjustment as in the default branch,
                // just split over two lines.
                ClimateScreen.ThermalSwitchDialog((PendingThermalSwitch) this.source, (String)this.label, (Function0) this.hazeState, (Function0) this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                composer = (G.p_2)composerArg;
                ((Number)changedArg).intValue();
                updatedFlags = G.d_2.T(this.flags | 1);
                Function1 onSelect = (Function1) this.hazeState;
                S.o_2 modifier = (S.o_2) this.onClick;
                ClimateScreen.SectionSelector((SettingsSection) this.source, (HazeState) this.label, onSelect, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
