/*
 * Re-invokes ControlsKt.GlassSurface with captured modifier, corner radius, elevation, selection,
 * tint, enabled, pressed and style arguments on the supplied composer.
 */
package app.fan;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControlPanelHandler implements Function2 {

    public final S.o_2 modifier;

    public final float cornerRadius;

    public final float elevation;

    public final boolean selected;

    public final Z.v_2 tint;

    public final boolean enabled;

    public final boolean pressed;

    public final O.b_2 style;

    /**
     * In invoke this is combined with 1 and passed through G.d_2.T. defaults is handed over
     * unchanged as GlassSurface's last argument.
     */
    public final int changed;

    public final int defaults;

    public ControlPanelHandler(S.o_2 modifier, float cornerRadius, float elevation, boolean selected, Z.v_2 tint, boolean enabled, boolean pressed, O.b_2 style, int changed, int defaults) {
        this.modifier = modifier;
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
        // The Integer argument is cast, which fails on a non-Integer or null value, but it is not
        // otherwise used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        ControlsKt.GlassSurface(this.modifier, this.cornerRadius, this.elevation, this.selected, this.tint, this.enabled, this.pressed, this.style, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
