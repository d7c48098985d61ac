/*
 * Waits 240 ms, then queues saving the state the reference holds at that moment, including changes
 * made meanwhile.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.AcState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun delayedApplyContinuation(
    owner: ClimateViewModel,
    stateRef: Ref.ObjectRef<AcState>,
    source: String,
) {
    delay(240)
    val targetState = stateRef.element
    owner.queueStateSave(targetState, source)
}
