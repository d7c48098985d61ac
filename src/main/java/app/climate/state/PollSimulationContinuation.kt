/*
 * Loops until the given scope is cancelled, advancing simulated telemetry every 2.5 seconds while
 * the transport mode is simulation.
 */
package app.climate.state

import com.lorrinia.mszap25vg.model.TransportMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun pollSimulationContinuation(owner: ClimateViewModel, scope: CoroutineScope) {
    while (scope.isActive) {
        delay(2500)
        // In other modes the loop keeps ticking but leaves telemetry untouched, so switching back
        // resumes stepping.
        if (owner.uiState.value.transportMode == TransportMode.SIMULATION) {
            owner.uiState.update { current ->
                current.copy(
                    telemetry = owner.simulationEngine.stepTelemetry(
                        current.telemetry,
                        current.acState
                    )
                )
            }
        }
    }
}
