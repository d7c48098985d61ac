/* Stands for Dp under an invented name. */
package dimension

typealias DpValue = androidx.compose.ui.unit.Dp
