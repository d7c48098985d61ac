/*
 * Queues a bring-into-view request and suspends until a scroll resumes it or it is cancelled. It
 * looks up the target rectangle and returns at once if there is none or it overlaps the last
 * requested one. Otherwise it places the request in the shared pending list, ordered by
 * containment against older requests. It then starts a scroll if none is running.
 */
package app.bringintoview

import geometry.Rect
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.LayoutCoordinates
import scroll.PendingRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

internal class RequestBringIntoViewJob(
    private val requester: DelegatingLayoutNode,
    private val coordinates: LayoutCoordinates,
    private val bounds: () -> Rect?
) {
    suspend operator fun invoke() {
        val parentRequester = requester
        val currentState = parentRequester.bringIntoViewState
        val request = RequestedRectLookup(parentRequester, coordinates, bounds)
        // A null rectangle means there is nothing to show, so the call ends without suspending.
        val requestedRect = request.invoke() ?: return
        val localRect = currentState.lastRequested

        if (currentState.overlaps(requestedRect, localRect)) {
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val pendingRequest = PendingRequest(request, continuation)
            val pendingRequests = currentState.pendingRequests
            // The rectangle is looked up again inside the suspension, and this fresh value is used
            // for the ordering below.
            val currentRect = request.invoke()

            // If the target has gone, the caller is resumed at once and nothing is queued.
            if (currentRect == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }

            // A cancelled request leaves the queue, so a later scroll never resumes it.
            continuation.invokeOnCancellation {
                pendingRequests.requests.remove(pendingRequest)
            }

            val requests = pendingRequests.requests

            // Walk from the newest request back; the new one goes right after the first
            // request whose bounds contain it, or first in line if there is none.
            val isNewRequestInvalidated = (requests.size - 1).downTo(0).any { index ->
                val oldRequest = requests.content[index] as PendingRequest
                // An older request whose rectangle is now null is passed over.
                val oldRect = oldRequest.lookup() ?: return@any false
                val newRect = currentRect
                val intersection = newRect.intersect(oldRect)

                // An intersection equal to the new rectangle means the older one contains it. For
                // example, old (0,0,100,100) and new (10,10,20,20) give (10,10,20,20), so the new
                // request goes just after the old one and the walk stops.
                if (intersection == newRect) {
                    requests.add(index + 1, pendingRequest)
                    return@any true
                }

                // The older rectangle is not inside the new one, so the older request is
                // cancelled. If it is inside, it stays and the walk goes on.
                if (intersection != oldRect) {
                    val cause = CancellationException(
                        "bringIntoView call interrupted by a newer, non-overlapping call"
                    )
                    // Only runs when [index] is the last pending request.
                    for (i in requests.size - 1..index) {
                        oldRequest.continuation.cancel(cause)
                    }
                }
                false
            }

            if (!isNewRequestInvalidated) {
                // No older request contains the new one, so it goes to the head of the list.
                requests.add(0, pendingRequest)
            }

            // Only one scroll is scheduled at a time. A running one picks up the new entry.
            if (!currentState.isRunning) {
                currentState.scheduleScroll()
            }
        }
    }
}
