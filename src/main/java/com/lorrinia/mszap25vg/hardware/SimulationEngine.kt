/*
 * Stands in for real hardware: sendCommand never transmits and always reports success with a fixed
 * 3 ms latency and the frame's hex form. stepTelemetry advances a simple room model by one step,
 * deriving compressor load, power, temperature and humidity changes from the mode. It then clamps
 * the results, accumulates energy and updates the temperature history. No state is held here;
 * everything lives in the TelemetryState passed in and returned, so steps chain by feeding each
 * result back in.
 */
package com.lorrinia.mszap25vg.hardware

import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TelemetryState
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Software-only transport that simulates the unit without hardware.
 */
class SimulationEngine : ClimateTransport {
    override val mode: TransportMode = TransportMode.SIMULATION

    override suspend fun sendCommand(
        state: AcState,
        frame: ByteArray,
        config: Esp8266Config,
    ): CommandDispatchResult {
        val hex = Mitsubishi144IrProtocol.formatHex(frame)
        return CommandDispatchResult(
            success = true,
            transport = mode,
            hexFrame = hex,
            latencyMs = 3L,
            message = "Simülasyon doğruland\u0131 (18 bayt · 38 kHz)",
        )
    }

    fun stepTelemetry(current: TelemetryState, state: AcState): TelemetryState {
        // Live sensor data is not overwritten by simulation steps; only the acoustic level follows the state
        if (current.isLiveSensorData) {
            return current.copy(
                noiseDb = state.effectiveAcousticDb
            )
        }

        // Econo cool raises the cooling target by 2, capped at 31: a target of 24 becomes 26, and
        // a target of 30 becomes 31.
        val effectiveTarget = if (state.econoCool && state.mode == AcMode.COOL) {
            (state.targetTemp + 2f).coerceAtMost(31f)
        } else {
            state.targetTemp.toFloat()
        }

        var indoor = current.indoorTemp
        val outdoor = current.outdoorTemp
        
        // Ambient heat exchange
        val ambientCoupling = 0.0025f * (outdoor - indoor)

        // With power off the room only drifts toward outdoor: at 26 inside and 34 outside it warms
        // by 0.0025 × 8 = 0.02 per step. Humidity, energy and history stay unchanged, and a fixed
        // 2 W is reported.
        if (!state.powerOn) {
            indoor += ambientCoupling
            val power = 2
            return current.copy(
                indoorTemp = indoor.coerceIn(12f, 38f).roundToOneDecimal(),
                outdoorTemp = outdoor,
                powerWatts = power,
                compressorLoad = 0f,
                noiseDb = 0,
            )
        }

        val deltaToTarget = effectiveTarget - indoor
        // fanFactor starts at 0.65 and grows with airflow; an airflowFactor of 1 gives 1.2, which
        // scales the compressor load before clamping.
        val fanFactor = 0.65f + state.fanSpeed.airflowFactor * 0.55f
        val econoFactor = if (state.econoCool && state.mode == AcMode.COOL) 0.80f else 1.0f

        val powerWatts: Int
        var compressorLoad = 0.12f
        var dehumidStep = 0.0f
        // Temperature change of this step, starting from the ambient exchange
        var tempStep = ambientCoupling

        // Each branch assigns powerWatts exactly once, and compressorLoad keeps its 0.12 default
        // wherever a branch leaves it untouched.
        when (state.mode) {
            AcMode.COOL -> {
                // Cooling engages only when the room is more than 0.1 above target. For example,
                // indoor 28, target 24 and airflowFactor 1 give pushDown 0.8, load 0.96, a 0.0864
                // drop and 115 + 690 × 0.96 ≈ 777 W.
                if (deltaToTarget < -0.1f) {
                    val pushDown = (abs(deltaToTarget) / 5.0f).coerceIn(0.18f, 1.0f)
                    compressorLoad = (pushDown * fanFactor).coerceIn(0.15f, 1.0f)
                    tempStep -= (0.09f * compressorLoad)
                    powerWatts = (115 + 690f * compressorLoad * econoFactor).roundToInt()
                    dehumidStep = -0.06f * compressorLoad
                } else {
                    powerWatts = (95 * econoFactor).roundToInt()
                }
            }
            AcMode.HEAT -> {
                // Heating mirrors cooling, with a 0.2 minimum push and a steeper power curve of
                // 130 + 780 × load.
                if (deltaToTarget > 0.1f) {
                    compressorLoad = (deltaToTarget / 5.0f).coerceIn(0.2f, 1.0f) * fanFactor
                    compressorLoad = compressorLoad.coerceIn(0.15f, 1.0f)
                    tempStep += 0.1f * compressorLoad
                    powerWatts = (130 + 780f * compressorLoad).roundToInt()
                    dehumidStep = -0.03f * compressorLoad
                } else {
                    powerWatts = 105
                }
            }
            AcMode.AUTO -> {
                val autoLoad = (abs(deltaToTarget) / 5.0f).coerceIn(0.15f, 1.0f)
                // Differences within ±0.3 leave the default load and add no swing, giving 110 +
                // 660 × 0.12 ≈ 189 W; outside that band, load is capped at 0.92.
                if (abs(deltaToTarget) > 0.3f) {
                    compressorLoad = (autoLoad * fanFactor).coerceIn(0.15f, 0.92f)
                }
                val swing = when {
                    deltaToTarget < -0.3f -> -0.08f * compressorLoad
                    deltaToTarget > 0.3f -> 0.085f * compressorLoad
                    else -> 0f
                }
                tempStep += swing
                powerWatts = (110 + 660f * compressorLoad).roundToInt()
            }
            AcMode.DRY -> {
                compressorLoad = 0.34f
                tempStep -= 0.025f // Slight cooling during dehumidification
                powerWatts = (210 + 81.6f).roundToInt() // 0.34 * 240
                dehumidStep = -0.18f
            }
            AcMode.FAN -> {
                compressorLoad = 0f
                powerWatts = (12 + 26f * state.fanSpeed.airflowFactor).roundToInt()
            }
        }

        val finalIndoor = (indoor + tempStep).coerceIn(12f, 38f)
        
        // Dehumidification
        val rawHumidity = current.indoorHumidity + dehumidStep
        val finalHumidity = rawHumidity.coerceIn(32f, 78f)

        // Energy estimation
        val kwhDelta = (powerWatts / 1000f) * 0.00069444446f
        
        // Rolling temperature history: drop the oldest point and append the new one on a noticeable change
        val newHistory = if (abs(finalIndoor - (current.hourlyTempSeries.lastOrNull() ?: finalIndoor)) >= 0.25f) {
            current.hourlyTempSeries.drop(1) + finalIndoor.roundToOneDecimal()
        } else {
            current.hourlyTempSeries
        }

        // The daily total adds power/1000 × 0.00069444446 per step, so 777 W adds about 0.00054.
        return current.copy(
            indoorTemp = finalIndoor.roundToOneDecimal(),
            indoorHumidity = finalHumidity,
            outdoorTemp = outdoor,
            powerWatts = powerWatts,
            compressorLoad = compressorLoad,
            noiseDb = state.effectiveAcousticDb,
            dailyEstimatedKwh = current.dailyEstimatedKwh + kwhDelta,
            hourlyTempSeries = newHistory,
        )
    }

    /**
     * Scales the value, rounds it to the nearest integer and scales it back: 23.46 becomes 234.6,
     * then 235, then 23.5.
     */
    private fun Float.roundToOneDecimal(): Float = (this * 10f).roundToInt() / 10f
}
