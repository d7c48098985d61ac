/* Stands for the screen state under its minified name. */
package t1

typealias a_2 = app.climate.state.ClimateUiState
