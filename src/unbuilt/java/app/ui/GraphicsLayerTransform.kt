/*
 * Sends a Z.U_2 receiver two calls: e with -9.5f when kind is 0 or with 10.5f otherwise, then x
 * with the offset.
 */
package app.ui

class GraphicsLayerTransform(
    val offset: Float,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val scope = obj as Z.U_2
        when (kind) {
            0 -> {
                scope.e(-9.5f)
                scope.x(offset)
            }
            else -> {
                scope.e(10.5f)
                scope.x(offset)
            }
        }
        return Unit
    }
}
