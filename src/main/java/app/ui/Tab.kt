/*
 * The main screen's five tabs, in the tab bar's order: climate, airflow (vanes and scenes),
 * schedule, hardware (transport, bridge, IR log) and settings.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AcUnit
import androidx.compose.material.icons.rounded.Air
import androidx.compose.material.icons.rounded.Memory
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.ui.graphics.vector.ImageVector

enum class Tab(val label: String, val icon: ImageVector) {
    CLIMATE("Klima", Icons.Rounded.AcUnit),
    AIRFLOW("Hava Akışı", Icons.Rounded.Air),
    SCHEDULE("Program", Icons.Rounded.Schedule),
    HARDWARE("Donanım", Icons.Rounded.Memory),
    SETTINGS("Ayarlar", Icons.Rounded.Settings),
}
