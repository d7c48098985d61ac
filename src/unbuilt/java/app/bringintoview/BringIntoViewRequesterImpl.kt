/*
 * Keeps the nodes that have asked to bring content into view and, on request, asks each of them in
 * turn to scroll the given rectangle into view.
 */
package app.bringintoview

import collection.MutableVector
import geometry.Rect
import geometry.scrollIntoView

internal class BringIntoViewRequesterImpl {

    /**
     * List of nodes that are requesting bringIntoView.
     */
    val requests = MutableVector(arrayOfNulls<BringIntoViewRequesterNode>(16))

    /**
     * Asks every registered node to bring the given [localRect] into view.
     */
    suspend fun bringIntoView(localRect: Rect?) {
        // Reads the size once, so nodes added during the loop are not visited. The do-while runs
        // only when at least one node exists.
        val size = requests.size
        if (size > 0) {
            val content = requests.content
            var index = 0
            do {
                (content[index] as BringIntoViewRequesterNode).scrollIntoView(localRect)
            } while (++index < size)
        }
    }
}
