/*
 * Horizontal vane positions, each with Turkish labels, a protocol bit code and a drawing angle
 * from -48 to 48 degrees.
 */
package com.lorrinia.mszap25vg.model

enum class WideVane(
    val displayName: String,
    val shortLabel: String,
    val protocolBits: Int,
    val horizontalAngleDeg: Float,
    val isDualSpread: Boolean = false
) {
    /**
     * AUTO uses code 8 and angle 0, the same angle as MIDDLE.
     */
    AUTO("Oto / Salınım", "Oto", protocolBits = 8, horizontalAngleDeg = 0f),
    LEFT_MAX("Sol Max", "Sol++", protocolBits = 1, horizontalAngleDeg = -48f),
    LEFT("Sol", "Sol", protocolBits = 2, horizontalAngleDeg = -26f),
    MIDDLE("Orta", "Orta", protocolBits = 3, horizontalAngleDeg = 0f),
    RIGHT("Sağ", "Sağ", protocolBits = 4, horizontalAngleDeg = 26f),
    RIGHT_MAX("Sağ Max", "Sağ++", protocolBits = 5, horizontalAngleDeg = 48f),
    /**
     * Only WIDE sets isDualSpread, with angle 0.
     */
    WIDE("Çift Yön", "Geniş", protocolBits = 6, horizontalAngleDeg = 0f, isDualSpread = true);

}
