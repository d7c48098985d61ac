/*
 * Creates the climate screen: it enables edge-to-edge drawing with transparent dark status and
 * navigation bars, then renders ClimateContent with a ClimateViewModel that viewModels() keeps
 * across configuration changes.
 */
package com.lorrinia.mszap25vg

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.climate.state.ClimateViewModel

class MainActivity : ComponentActivity() {
    private val viewModel: ClimateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        setContent {
            ClimateContent(viewModel = viewModel)
        }
    }
}
