/*
 * Re-invokes ControlsKt.EditorialBackground with a captured HazeState, color, enabled flag, blur
 * radius and modifier on the composer passed to invoke.
 */
package app.fan;

import dev.chrisbanes.haze.HazeState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HazeBlurHandler implements Function2 {

    public final HazeState hazeState;

    public final long color;

    public final boolean enabled;

    public final float blurRadius;

    public final S.o_2 modifier;

    public final int changed;

    public HazeBlurHandler(HazeState hazeState, long color, boolean enabled, float blurRadius, S.o_2 modifier, int changed) {
        this.hazeState = hazeState;
        this.color = color;
        this.enabled = enabled;
        this.blurRadius = blurRadius;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the captured changed value, with bit 0 set, feeds G.d_2.T. The Integer second
        // argument is cast and then ignored.
        int updateChangedFlags = G.d_2.T(this.changed | 1);
        ControlsKt.EditorialBackground(this.hazeState, this.color, this.enabled, this.blurRadius, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
