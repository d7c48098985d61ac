/*
 * The click handler for one Tab. When enabled is false, it plays a tick through the
 * haptic helper and then passes the section to onConfirm. When enabled is true, it does nothing.
 */
package app.ui;

import app.fan.HapticFeedbackHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionItemAction implements Function0 {

    public final boolean enabled;
    public final HapticFeedbackHelper onHide;
    public final Function1 onConfirm;
    public final Tab item;

    public SectionItemAction(boolean enabled, HapticFeedbackHelper onHide, Function1 onConfirm, Tab item) {
        this.enabled = enabled;
        this.onHide = onHide;
        this.onConfirm = onConfirm;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            // The tick runs before the callback, so the feedback happens even if onConfirm throws.
            this.onHide.performTick();
            this.onConfirm.invoke(this.item);
        }

        return Unit.INSTANCE;
    }
}
