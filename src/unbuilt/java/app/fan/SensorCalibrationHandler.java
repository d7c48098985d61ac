/*
 * Horizontal drag callback that first calls a() on the pointer event. It then passes the float
 * from Y.d_2.d of the event's c field and the upper half of the input scope's size into
 * updateFromHorizontalPosition with the shared states.
 */
package app.fan;

import G.d0_2;
import G.h0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SensorCalibrationHandler implements Function2 {

    public final l0.C_2 inputScope;

    public final HapticFeedbackHelper hapticFeedbackHelper;

    public final d0_2 startValueState;

    public final d0_2 valueState;

    public final h0_2 stepState;

    public final d0_2 lastValueState;

    public SensorCalibrationHandler(l0.C_2 inputScope, HapticFeedbackHelper hapticFeedbackHelper, d0_2 startValueState, d0_2 valueState, h0_2 stepState, d0_2 lastValueState) {
        this.inputScope = inputScope;
        this.hapticFeedbackHelper = hapticFeedbackHelper;
        this.startValueState = startValueState;
        this.valueState = valueState;
        this.stepState = stepState;
        this.lastValueState = lastValueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Float second argument is only cast and null-checked, and the position comes from the
        // event, not from it.
        l0.s_2 pointerEventState = (l0.s_2) obj;
        ((Float) obj2).getClass();
        pointerEventState.a();
        float x = Y.d_2.d(pointerEventState.c);
        // The width is the upper 32 bits of the packed size, so 0x00000190000000C8 gives 400.
        int size = (int) (this.inputScope.m >> 32);
        ControlsKt.updateFromHorizontalPosition(this.hapticFeedbackHelper, this.startValueState, this.valueState, this.stepState, this.lastValueState, x, size);
        return Unit.INSTANCE;
    }
}
