/*
 * Re-invokes ControlsKt.ClickableTile with captured click and long-click callbacks plus surface
 * styling on the composer passed in. The styling covers corner radius, elevation, selection, tint,
 * enabled, pressed and style.
 */
package app.fan;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlLayoutHandler implements Function2 {

    /**
     * Passed first to ClickableTile, ahead of the modifier, while onLongClick goes third. Swapping
     * them at construction would swap which gesture fires which callback.
     */
    public final Function0 onClick;

    public final S.o_2 modifier;

    public final Function0 onLongClick;

    public final float cornerRadius;

    public final float elevation;

    public final boolean selected;

    public final Z.v_2 tint;

    public final boolean enabled;

    public final boolean pressed;

    public final O.b_2 style;

    public final int changed;

    public final int defaults;

    public ControlLayoutHandler(Function0 onClick, S.o_2 modifier, Function0 onLongClick, float cornerRadius, float elevation, boolean selected, Z.v_2 tint, boolean enabled, boolean pressed, O.b_2 style, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.selected = selected;
        this.tint = tint;
        this.enabled = enabled;
        this.pressed = pressed;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets bit 0 set and goes through G.d_2.T, and defaults goes unchanged as
        // ClickableTile's final argument. The second invoke argument is only cast to Integer.
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        ControlsKt.ClickableTile(this.onClick, this.modifier, this.onLongClick, this.cornerRadius, this.elevation, this.selected, this.tint, this.enabled, this.pressed, this.style, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
