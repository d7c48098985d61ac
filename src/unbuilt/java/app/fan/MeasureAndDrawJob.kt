/*
 * Assembles the handlers for a gesture session on the receiver and passes them, packed into one
 * o.C_2 value, to ModeSelectorHelper.detectGestures. Both FlagResetAction instances act on the
 * same flagState: the one built with 2 is wrapped in A as the start action, and the one built with
 * 3 is passed as the end action. The mode change handler is wrapped in e_2 with 2.
 */
package app.fan

import G.d0_2
import G.h0_2
import app.ui.ModeSelectorHelper
import k.e_2
import kotlin.jvm.internal.v_2
import l0.C_2
import o.A
import o.B_2
import o.G_2

suspend fun C_2.measureAndDrawJob(
    flagState: d0_2,
    firstState: d0_2,
    secondState: d0_2,
    valueState: h0_2,
    helper: HapticFeedbackHelper,
) {
    val modeChangeHandler = ModeChangeHandler(this, flagState, helper, firstState, valueState, secondState)
    val startReset = FlagResetAction(flagState, 2)
    val endReset = FlagResetAction(flagState, 3)
    val temperatureChangeHandler = TemperatureChangeHandler(this, helper, firstState, valueState, secondState)
    val baseValue = G_2.a
    val wrappedHandler = e_2(2, modeChangeHandler)
    val startAction = A(startReset, 0)
    val gestureMode = B_2.e
    val holder = v_2()
    ModeSelectorHelper.detectGestures(
        this,
        o.C_2(gestureMode, holder, null, wrappedHandler, temperatureChangeHandler, endReset, startAction, null)
    )
}
