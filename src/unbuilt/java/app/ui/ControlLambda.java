/*
 * One class for four deferred control composables chosen by kind, each taking a value, an enabled
 * flag and a callback. Kind 0 draws ClimateScreen.ActionButton with a String label, and kind 1
 * draws UiHelpersKt.FanSpeedSelector with a FanSpeed. Kind 2 draws UiHelpersKt.StepButton with an
 * f0.f_2 value. Any other kind draws UiHelpersKt.ModeSelector with an AcMode. invoke only casts,
 * so the value and callback types must match the kind.
 */
package app.ui;

import com.lorrinia.mszap25vg.model.AcMode;
import com.lorrinia.mszap25vg.model.FanSpeed;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;
import ui.screens.ClimateScreen;

public final class ControlLambda implements Function2 {

    public final int kind;
    public final Object value;
    public final boolean enabled;
    /**
     * A Function0 for kinds 0 and 2, and a Function1 for kind 1 and the default. The wrong arity
     * throws ClassCastException at invoke.
     */
    public final Function onChange;
    public final int flags;

    /**
     * kind is the last parameter, and every value outside 0 to 2 reaches ModeSelector.
     */
    public ControlLambda(Object value, boolean enabled, Function onChange, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer;
        int modeFlags;
        int speedFlags;
        int buttonFlags;
        switch (this.kind) {
            case 0: {
                composer = (G.p_2)composerArg;
                ((Number)changedArg).intValue();
                buttonFlags = this.flags | 1;
                // Each branch sets bit 0 and applies G.d_2.T in the same way; only the local
                // variable names differ.
                buttonFlags = G.d_2.T(buttonFlags);
                ClimateScreen.ActionButton((String) this.value, this.enabled, (Function0) this.onChange, composer, buttonFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (G.p_2)composerArg;
                ((Number)changedArg).intValue();
                speedFlags = this.flags | 1;
                speedFlags = G.d_2.T(speedFlags);
                UiHelpersKt.FanSpeedSelector((FanSpeed) this.value, this.enabled, (Function1) this.onChange, composer, speedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (G.p_2)composerArg;
                ((Number)changedArg).intValue();
                modeFlags = this.flags | 1;
                modeFlags = G.d_2.T(modeFlags);
                UiHelpersKt.StepButton((f0.f_2)this.value, this.enabled, (Function0) this.onChange, composer, modeFlags);
                return Unit.INSTANCE;
            }
            default: {
                composer = (G.p_2)composerArg;
                ((Number)changedArg).intValue();
                modeFlags = this.flags | 1;
                modeFlags = G.d_2.T(modeFlags);
                // Reached for kind 3 and also for any negative or larger kind.
                UiHelpersKt.ModeSelector((AcMode) this.value, this.enabled, (Function1) this.onChange, composer, modeFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
