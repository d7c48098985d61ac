/*
 * Holds one immutable snapshot of indoor and outdoor readings, power, compressor load, noise,
 * daily energy and twelve hourly temperatures. The defaults apply with isLiveSensorData false.
 */
package com.lorrinia.mszap25vg.model

data class TelemetryState(
    val indoorTemp: Float = 25.4f,
    val indoorHumidity: Float = 52f,
    val outdoorTemp: Float = 31.0f,
    val powerWatts: Int = 340,
    val compressorLoad: Float = 0.42f,
    val noiseDb: Int = 24,
    val dailyEstimatedKwh: Float = 1.84f,
    val isLiveSensorData: Boolean = false, 
    val hourlyTempSeries: List<Float> = listOf(
        26.8f, 26.5f, 26.1f, 25.7f, 25.2f, 24.8f, 24.5f, 24.3f, 24.1f, 23.8f, 23.5f, 23.4f
    )
)
