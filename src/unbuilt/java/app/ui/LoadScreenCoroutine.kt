/*
 * Creates drag-end, cancel and drag-update handlers that all share the same state, bundles them
 * into an o.D_2 with o.e_2.g, and passes that with scope to W0.c_2.t.
 */
package app.ui

import app.callbacks.GestureStateCallback
import app.fan.HapticFeedbackHelper

suspend fun loadScreenCoroutine(
    scope: l0.C_2,
    f: Float,
    t: HapticFeedbackHelper,
    g: () -> Any?,
    state: G.b0_2
) {
    val dragEnd = DragEndAction(f, t, g, state)
    val cancel = GestureStateCallback(3, state)
    val dragUpdate = DragUpdateAction(f, state)
    W0.c_2.t(
        scope,
        o.D_2(o.e_2.g, dragUpdate, dragEnd, cancel, null)
    )
}
