/*
 * Sends one pointer offset to updateFromTouchPosition for a two-dimensional value control. It also
 * passes the input scope's packed size, rebuilt by Y.b_2.k, plus the haptic helper and three
 * captured states.
 */
package app.fan;

import G.d0_2;
import G.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.compose.UiHelpersKt;

public final class ScheduleSaveHandler implements Function1 {

    public final l0.C_2 inputScope;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final d0_2 valueState;

    public final h0_2 stepState;

    public final d0_2 lastValueState;

    public ScheduleSaveHandler(l0.C_2 inputScope, HapticFeedbackHelper hapticFeedbackHelper, d0_2 valueState, h0_2 stepState, d0_2 lastValueState) {
        this.inputScope = inputScope;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.valueState = valueState;
        this.stepState = stepState;
        this.lastValueState = lastValueState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Y.d_2, and its packed long field a is passed on unchanged as the
        // touch offset.
        long offsetValue = ((Y.d_2) obj).a;
        l0.C_2 inputScope = this.inputScope;
        long size = inputScope.m;
        // upper and lower halves of the packed size
        int x = (int) (size >> 32);
        // Masking with the low-32-bit mask keeps the second half. For size 0x00000190000000C8, x
        // becomes 400 and size2 becomes 200.
        int size2 = (int) (size & 4294967295L);
        UiHelpersKt.updateFromTouchPosition(this.hapticFeedbackHelper, this.valueState, this.stepState, this.lastValueState, offsetValue, Y.b_2.k(x, size2));
        return Unit.INSTANCE;
    }
}
