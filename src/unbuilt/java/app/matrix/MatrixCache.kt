/*
 * Runs the transform lambda to fill a matrix for an input, flattens it into a reused float array,
 * and derives that array's inverse on demand. Arrays and Matrix objects are allocated lazily and
 * kept for reuse. After new input, invalidate must be called, or both results stay cached.
 */
package app.matrix

import android.graphics.Matrix
import graphics.MatrixArrays
import graphics.MatrixConversions

/** Caches the matrix that [transform] produces for a target, together with its inverse. */
class MatrixCache(val transform: (Any?, Matrix) -> Unit) {
    var matrix: Matrix? = null
    var cachedMatrix: Matrix? = null
    /** Values of the last computed matrix. */
    var values: FloatArray? = null
    /** Inverse of [values], owned by this cache. */
    var result: FloatArray? = null
    /**
     * Both dirty flags start true, so the first call always computes.
     */
    var valuesDirty = true
    var resultDirty = true
    var resultValid = true

    /**
     * Returns the inverse of the matrix for [input], or null if it can't be inverted.
     * The returned array is reused by later calls.
     */
    fun mapResult(input: Any?): FloatArray? {
        var r = result
        if (r == null) { r = MatrixArrays.create(); result = r }
        if (resultDirty) {
            // Inverting may compute the values first; resultValid stays false after a failed
            // inversion, so later calls return null until invalidate.
            resultValid = MatrixInversion.invertInto(computeValues(input), r)
            resultDirty = false
        }
        return if (resultValid) r else null
    }

    fun computeValues(input: Any?): FloatArray {
        var v = values
        if (v == null) { v = MatrixArrays.create(); values = v }
        if (!valuesDirty) return v

        var m = matrix
        if (m == null) { m = Matrix(); matrix = m }
        transform.invoke(input, m)

        // Convert matrix to FloatArray only if it changed
        val cached = cachedMatrix
        if (cached == null || !m.equals(cached)) {
            MatrixConversions.copyValues(m, v)
            // On a change, the two Matrix objects swap roles, so the next transform writes into
            // the older one (or a new one on the first pass); an equal result leaves the array
            // untouched.
            matrix = cached
            cachedMatrix = m
        }
        valuesDirty = false
        return v
    }

    fun invalidate() {
        valuesDirty = true
        resultDirty = true
    }
}
