/*
 * One class with two constructors, and kind records which one was used. The generic fields are
 * cast back to the types that constructor took. Kind 0 feeds UiHelpersKt.SceneButton and kind 1
 * feeds ScheduleComponents.LabeledSwitch. The two kinds also differ in which int gets bit 0 set.
 */
package app.ui;

import ui.compose.UiHelpersKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueEditLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the icon form and 1 for the switch form.
     */
    public final int kind;
    public final int index;
    public final int flags;
    /**
     * A Function0 secondary action for kind 0 and an S.o_2 for kind 1.
     */
    public final Object extra;

    /**
     * An f0.f_2 icon for kind 0 and a Function1 for kind 1.
     */
    public final Object item;

    /**
     * Function0 for kind 0 and Function1 for kind 1; the casts in invoke rely on this.
     */
    public final Function onEdit;

    public final String title;

    public final boolean isEnabled;

    public ValueEditLambda(String title, f0.f_2 item, boolean isEnabled, Function0 onEdit, Function0 extra, int index, int flags) {
        kind = 0;
        this.title = title;
        this.item = item;
        this.isEnabled = isEnabled;
        this.onEdit = onEdit;
        this.extra = extra;
        this.index = index;
        this.flags = flags;
    }

    public ValueEditLambda(String title, boolean isEnabled, int index, Function1 item, Function1 onEdit, S.o_2 extra, int flags) {
        kind = 1;
        this.title = title;
        this.isEnabled = isEnabled;
        this.index = index;
        this.item = item;
        this.onEdit = onEdit;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                ((Integer) obj2).getClass();
                String label = title;
                f0.f_2 icon = (f0.f_2) item;
                boolean enabled = isEnabled;
                Function0 action = (Function0) onEdit;
                Function0 secondaryAction = (Function0) extra;
                // Kind 0 sets bit 0 on index, not flags; for example, index 2 becomes 3 before
                // G.d_2.T, and flags goes through raw as the last argument.
                int i = index | 1;
                int i2 = flags;
                UiHelpersKt.SceneButton(label, icon, enabled, action, secondaryAction, composer, G.d_2.T(i), i2);
                return Unit.INSTANCE;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                ((Integer) obj2).getClass();
                String label2 = title;
                boolean enabled2 = isEnabled;
                int i3 = index;
                Function1 onToggle = (Function1) item;
                Function1 onValueChange = (Function1) onEdit;
                S.o_2 modifier = (S.o_2) extra;
                int i4 = flags;
                // Kind 1 does the reverse: flags 4 becomes 5 before G.d_2.T, and index goes
                // through as a plain value.
                int i5 = i4 | 1;
                ScheduleComponents.LabeledSwitch(label2, enabled2, i3, onToggle, onValueChange, modifier, composer2, G.d_2.T(i5));
                return Unit.INSTANCE;
        }
    }
}
