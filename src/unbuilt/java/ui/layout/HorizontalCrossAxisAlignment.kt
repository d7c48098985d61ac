/*
 * Adapts a horizontal alignment to the c_2 base class. Method c passes a start of 0, the given
 * size and the direction to horizontal.a and returns that result unchanged. Equality and toString
 * depend only on horizontal.
 */
package ui.layout

import M0.k_2
import S.e_2
import ui.layout.c_2

class HorizontalCrossAxisAlignment(
    val horizontal: e_2
) : c_2() {
    override fun c(size: Int, direction: k_2): Int {
        return horizontal.a(0, size, direction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HorizontalCrossAxisAlignment) {
            return false
        }
        return horizontal == other.horizontal
    }

    override fun hashCode(): Int {
        return horizontal.a.hashCode()
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=" + horizontal + ")"
    }
}
