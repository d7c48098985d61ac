/*
 * One invoke serves four composables: variant selects TitleWithSubtitle, HeaderBar, CircularButton
 * or WeeklyRuleItem. The three generic Object fields are cast to the chosen target's parameter
 * types only when invoke runs.
 */
package app.fan;

import app.climate.state.ClimateUiState;
import app.ui.ScheduleComponents;
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class DialogContentHandler implements Function2 {

    public final int variant;

    /**
     * The three argument fields hold whatever the chosen variant expects. A mismatch shows up only
     * as a ClassCastException inside invoke, not at construction.
     */
    public final Object primaryArg;

    public final Object secondaryArg;

    public final Object tertiaryArg;

    public final int changed;

    /**
     * Fixes variant 2 and stores icon in secondaryArg and label in primaryArg, matching the order
     * in which the CircularButton branch reads them.
     */
    public DialogContentHandler(f0.f_2 icon, String label, Function0 onClick, int changed) {
        this.variant = 2;
        this.secondaryArg = icon;
        this.primaryArg = label;
        this.tertiaryArg = onClick;
        this.changed = changed;
    }

    /**
     * The three objects go into primary, secondary and tertiary in order, and the caller must
     * match them to variant. For example, variant 1 needs a ClimateUiState and two Function0
     * values.
     */
    public DialogContentHandler(Object title, Object subtitle, Object modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.primaryArg = title;
        this.secondaryArg = subtitle;
        this.tertiaryArg = modifier;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Variant 0 casts to two Strings and an S.o_2, variant 1 to ClimateUiState and two
        // Function0, and variant 2 to f0.f_2, String and Function0. Any other value casts to
        // WeeklyScheduleRule and two Function0. Every branch forces bit 0 of changed.
        switch (variant) {
            case 0:
                num.getClass();
                int updateChangedFlags = G.d_2.T(this.changed | 1);
                ControlsKt.TitleWithSubtitle((String) this.primaryArg, (String) this.secondaryArg, (S.o_2) this.tertiaryArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = G.d_2.T(this.changed | 1);
                UiHelpersKt.HeaderBar((ClimateUiState) this.primaryArg, (Function0) this.secondaryArg, (Function0) this.tertiaryArg, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = G.d_2.T(this.changed | 1);
                UiHelpersKt.CircularButton((f0.f_2) this.secondaryArg, (String) this.primaryArg, (Function0) this.tertiaryArg, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags4 = G.d_2.T(this.changed | 1);
                ScheduleComponents.WeeklyRuleItem((WeeklyScheduleRule) this.primaryArg, (Function0) this.secondaryArg, (Function0) this.tertiaryArg, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
