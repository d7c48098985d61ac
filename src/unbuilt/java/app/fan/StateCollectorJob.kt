/*
 * Builds a ScheduleSaveHandler from the receiver, the helper and the three states, and passes it
 * with the receiver to X0_2.d.
 */
package app.fan

import G.d0_2
import G.h0_2
import l0.C_2
import o.X0_2

suspend fun C_2.stateCollectorJob(
    helper: HapticFeedbackHelper,
    firstState: d0_2,
    valueState: h0_2,
    secondState: d0_2,
) {
    X0_2.d(
        this,
        ScheduleSaveHandler(this, helper, firstState, valueState, secondState)
    )
}
