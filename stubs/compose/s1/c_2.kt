/* Stands for the theme palette under its minified name. */
package s1

typealias c_2 = app.theme.LuxuryThemeColors
