/*
 * Starts two coroutines in the given scope: one queues the request and one asks the parent to
 * scroll.
 */
package app.bringintoview

import geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.LayoutCoordinates

internal class BringIntoViewLauncher(
    private val requester: DelegatingLayoutNode,
    private val coordinates: LayoutCoordinates,
    private val bounds: () -> Rect?,
    private val block: () -> Rect?,
    private val scope: CoroutineScope
) {
    operator fun invoke(): Job {
        // This job is not returned, so cancelling the returned job does not cancel the queuing.
        scope.launch {
            RequestBringIntoViewJob(requester, coordinates, bounds).invoke()
        }

        return scope.launch {
            ScrollToRequestedRectJob(requester, block).invoke()
        }
    }
}
