/*
 * Small Int lambdas that the minifier merged into one class, chosen by kind: 4 and 5 are the
 * vertical slide offsets of a panel, in from a quarter of its height below and out a quarter above.
 */
package app.callbacks

class PanelSlideOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = if (kind == 4) height / 4 else -height / 4
}
