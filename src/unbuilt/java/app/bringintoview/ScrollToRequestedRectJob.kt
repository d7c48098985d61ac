/*
 * Finds the parent that handles bring-into-view for an attached node and passes it the node's
 * bounds and the rectangle block. It does nothing if the node or its inner node is detached.
 */
package app.bringintoview

import geometry.Rect
import layout.bringIntoViewBounds
import layout.findNearestInteropLayoutCoordinatesNode

internal class ScrollToRequestedRectJob(
    private val requester: DelegatingLayoutNode,
    private val block: () -> Rect?
) {
    suspend operator fun invoke() {
        if (!requester.isAttached) return
        val target = if (requester.node.isAttached) {
            // Uses the nearest node registered under the requester key, or a default parent built
            // on this node when there is none.
            requester.findNearestInteropLayoutCoordinatesNode(DelegatingLayoutNode.RequesterHolderKey)
                as BringIntoViewParent? ?: DefaultBringIntoViewParent(requester)
        } else {
            null
        }
        if (target != null) {
            val rect = requester.bringIntoViewBounds()
            target.requestBringIntoView(rect, block)
        }
    }
}
