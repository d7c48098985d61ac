/*
 * Drag callback that passes the pointer event's c position into updateFromTouchPosition, not the
 * drag amount. The input scope's size is split into its two 32-bit halves and recombined by
 * Y.b_2.k.
 */
package app.fan;

import G.d0_2;
import G.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.compose.UiHelpersKt;

public final class TemperatureChangeHandler implements Function2 {

    public final l0.C_2 inputScope;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final d0_2 valueState;

    public final h0_2 stepState;

    public final d0_2 lastValueState;

    public TemperatureChangeHandler(l0.C_2 inputScope, HapticFeedbackHelper hapticFeedbackHelper, d0_2 valueState, h0_2 stepState, d0_2 lastValueState) {
        this.inputScope = inputScope;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.valueState = valueState;
        this.stepState = stepState;
        this.lastValueState = lastValueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.s_2 pointerEventState = (l0.s_2) obj;
        // The second argument is cast to Y.d_2 as a type check, but the position passed on comes
        // from the event.
        Y.d_2 dragAmount = (Y.d_2) obj2;
        // a() is called on the event before its c field is read.
        pointerEventState.a();
        long size = this.inputScope.m;
        // The upper 32 bits and then the lower 32 bits are each cast to int. For example,
        // 0x00000190000000C8 gives 400 and 200.
        long size2 = Y.b_2.k((int) (size >> 32), (int) (size & 4294967295L));
        UiHelpersKt.updateFromTouchPosition(this.hapticFeedbackHelper, this.valueState, this.stepState, this.lastValueState, pointerEventState.c, size2);
        return Unit.INSTANCE;
    }
}
