/*
 * Sizes and places children in a vertical column. The size queries a, e, g and h estimate the
 * column's size from its children, and f runs the real measure pass through c_2.h. In that pass, c
 * positions children along the main axis through the vertical arrangement, and b hands the final
 * sizes to scope.v. Each child's weight is c_2.g(c_2.f(child)). Children with weight 0 are sized
 * first, children with positive weight share what is left in proportion to their weight, and every
 * method ignores negative weights. The gap between children is always scope.i applied to
 * verticalArrangement.a().
 */
package ui.layout

import M0.a_2
import S.e_2
import p0.E_2
import p0.F_2
import p0.G_2
import p0.H_2
import p0.O_2
import p0.m_2
import ui.layout.c_2
import ui.layout.h0_2
import ui.layout.h_2
import ui.layout.v_2
import ui.layout.w_2
import v1.t_2

class ColumnMeasurePolicy(
    val verticalArrangement: h_2,
    val horizontalAlignment: e_2,
) : F_2, h0_2 {
    /**
     * Returns the largest cross size among the children for a given amount of main-axis space.
     * Gaps are reserved first, capped at available. Each unweighted child then gets the smaller of
     * its e(Int.MAX_VALUE) and what is left, and is queried through d0 with that amount. Example:
     * available 100, three children and spacing 10 give usedSpace 20. An unweighted child
     * reporting 30 raises it to 50. Weights 1 and 2 then give a unit of round(50/3)=17, so those
     * children are queried with 17 and 34.
     */
    override fun a(scope: m_2, list: List<E_2>, available: Int): Int {
        val spacing = scope.i(verticalArrangement.a())
        var result = 0
        if (list.isNotEmpty()) {
            var usedSpace = minOf((list.size - 1) * spacing, available)
            val size = list.size
            var crossSize = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val measurable = list[index]
                val weight = c_2.g(c_2.f(measurable))
                if (weight == 0.0f) {
                    // Int.MAX_VALUE marks unbounded space and is passed on as is, so nothing is
                    // ever subtracted from it.
                    val remaining = if (available == Int.MAX_VALUE) Int.MAX_VALUE else available - usedSpace
                    val childSize = minOf(measurable.e(Int.MAX_VALUE), remaining)
                    usedSpace += childSize
                    crossSize = maxOf(crossSize, measurable.d0(childSize))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // Weighted children need a second pass because their unit share depends on usedSpace
            // after all unweighted children. The leftover is clamped at 0, so an overfull column
            // gives weighted children 0 rather than a negative size.
            val weightUnitSpace = if (totalWeight == 0.0f) {
                0
            } else if (available == Int.MAX_VALUE) {
                // Unbounded space stays unbounded for weighted children instead of being divided
                // by the total weight.
                Int.MAX_VALUE
            } else {
                Math.round(maxOf(available - usedSpace, 0) / totalWeight)
            }
            for (index in 0 until list.size) {
                val weightedChild = list[index]
                val childWeight = c_2.g(c_2.f(weightedChild))
                if (childWeight > 0.0f) {
                    crossSize = maxOf(crossSize, weightedChild.d0(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * childWeight) else Int.MAX_VALUE))
                }
            }
            result = crossSize
        }
        return result
    }

    /**
     * Passes crossAxisSize first and mainAxisSize second. The offsets, line index and index range
     * parameters are not used here.
     */
    override fun b(
        placeables: Array<O_2?>,
        scope: H_2,
        positions: IntArray,
        mainAxisSize: Int,
        crossAxisSize: Int,
        offsets: IntArray?,
        lineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): G_2 {
        return scope.v(crossAxisSize, mainAxisSize, t_2.d, w_2(placeables, this, crossAxisSize, scope, positions))
    }

    /**
     * Main-axis positions come only from verticalArrangement, which receives outPositions to write
     * into.
     */
    override fun c(totalSize: Int, scope: H_2, sizes: IntArray, outPositions: IntArray) {
        verticalArrangement.c(totalSize, scope, sizes, outPositions)
    }

    override fun d(placeable: O_2): Int {
        return placeable.e
    }

    /**
     * Returns the column's total main size: unweighted children are summed. For weighted children,
     * the largest ratio of q0 size to weight sets one unit, which is multiplied by the total
     * weight. Example: weights 1 and 2 reporting 40 and 60 give ratios 40 and 30, so the unit is
     * 40 and the weighted content is 120. With one fixed child of 25 and spacing 8 across three
     * children, the result is 120+25+16=161.
     */
    override fun e(scope: m_2, list: List<E_2>, available: Int): Int {
        val spacing = scope.i(verticalArrangement.a())
        var result = 0
        if (list.isNotEmpty()) {
            val size = list.size
            var maxWeightedSize = 0
            var fixedSize = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val measurable = list[index]
                val weight = c_2.g(c_2.f(measurable))
                val childSize = measurable.q0(available)
                if (weight == 0.0f) {
                    fixedSize += childSize
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    // childSize / weight divides an Int by a Float, so the ratio is rounded once
                    // instead of truncated.
                    maxWeightedSize = maxOf(maxWeightedSize, Math.round(childSize / weight))
                }
            }
            val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
            // Gaps are counted list.size - 1 times, so a single child adds no spacing.
            result = (list.size - 1) * spacing + contentSize
        }
        return result
    }

    /**
     * Hands the whole measure pass to c_2.h. It passes the four values a_2 reads from the packed
     * constraints, the arrangement spacing, a fresh array with one null slot per child, and the
     * range 0 to list.size so that every child is included.
     */
    override fun f(scope: H_2, list: List<*>, constraints: Long): G_2 {
        return c_2.h(
            this,
            a_2.i(constraints),
            a_2.j(constraints),
            a_2.g(constraints),
            a_2.h(constraints),
            scope.i(verticalArrangement.a()),
            scope,
            list,
            arrayOfNulls<O_2>(list.size),
            0,
            list.size,
            null,
            0
        )
    }

    /**
     * Same computation as e, except that each child is queried through e instead of q0.
     */
    override fun g(scope: m_2, list: List<E_2>, available: Int): Int {
        val spacing = scope.i(verticalArrangement.a())
        var result = 0
        if (list.isNotEmpty()) {
            val size = list.size
            var maxWeightedSize = 0
            var fixedSize = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val measurable = list[index]
                val weight = c_2.g(c_2.f(measurable))
                val childSize = measurable.e(available)
                if (weight == 0.0f) {
                    fixedSize += childSize
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    maxWeightedSize = maxOf(maxWeightedSize, Math.round(childSize / weight))
                }
            }
            val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
            result = (list.size - 1) * spacing + contentSize
        }
        return result
    }

    /**
     * Same computation as a, except that cross sizes come from n0 instead of d0. The main-space
     * budgeting with e(Int.MAX_VALUE) is identical.
     */
    override fun h(scope: m_2, list: List<E_2>, available: Int): Int {
        val spacing = scope.i(verticalArrangement.a())
        var result = 0
        if (list.isNotEmpty()) {
            var usedSpace = minOf((list.size - 1) * spacing, available)
            val size = list.size
            var crossSize = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val measurable = list[index]
                val weight = c_2.g(c_2.f(measurable))
                if (weight == 0.0f) {
                    val remaining = if (available == Int.MAX_VALUE) Int.MAX_VALUE else available - usedSpace
                    val childSize = minOf(measurable.e(Int.MAX_VALUE), remaining)
                    usedSpace += childSize
                    crossSize = maxOf(crossSize, measurable.n0(childSize))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            val weightUnitSpace = if (totalWeight == 0.0f) {
                0
            } else if (available == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(maxOf(available - usedSpace, 0) / totalWeight)
            }
            for (index in 0 until list.size) {
                val weightedChild = list[index]
                val childWeight = c_2.g(c_2.f(weightedChild))
                if (childWeight > 0.0f) {
                    crossSize = maxOf(crossSize, weightedChild.n0(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * childWeight) else Int.MAX_VALUE))
                }
            }
            result = crossSize
        }
        return result
    }

    override fun hashCode(): Int {
        // Adds the arrangement hash times 31 to the hash of horizontalAlignment.a, not of
        // horizontalAlignment itself.
        return horizontalAlignment.a.hashCode() + (verticalArrangement.hashCode() * 31)
    }

    override fun i(mainAxisMin: Int, crossAxisMin: Int, mainAxisMax: Int, fill: Boolean): Long {
        return v_2.b(mainAxisMin, crossAxisMin, mainAxisMax, fill)
    }

    override fun j(placeable: O_2): Int {
        return placeable.d
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement + ", horizontalAlignment=" + horizontalAlignment + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColumnMeasurePolicy) {
            return false
        }
        // Two policies are equal only when both the arrangement and the alignment are equal, so a
        // rebuilt policy with the same values compares equal.
        return verticalArrangement == other.verticalArrangement && horizontalAlignment == other.horizontalAlignment
    }
}
