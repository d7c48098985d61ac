/*
 * Re-invokes ControlsKt.NumberText on the supplied composer with a captured number and text
 * styling: color, font size, F0.m_2 weight and line height.
 */
package app.fan;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PowerStateHandler implements Function2 {

    /**
     * Read by invoke, but both branches make the same NumberText call, so every value gives the
     * same result.
     */
    public final int variant;

    public final int number;

    public final long textColor;

    public final long fontSize;

    public final F0.m_2 fontWeight;

    public final long lineHeight;

    public final int changed;

    public PowerStateHandler(int number, long textColor, long fontSize, F0.m_2 fontWeight, long lineHeight, int changed, int variant) {
        this.variant = variant;
        this.number = number;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of changed is set before G.d_2.T, so changed = 0 passes 1.
                int updateChangedFlags = G.d_2.T(this.changed | 1);
                ControlsKt.NumberText(this.number, this.textColor, this.fontSize, this.fontWeight, this.lineHeight, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // The second argument is cast to Integer purely as a type and null check, and its
                // value is never read.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = G.d_2.T(this.changed | 1);
                ControlsKt.NumberText(this.number, this.textColor, this.fontSize, this.fontWeight, this.lineHeight, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
