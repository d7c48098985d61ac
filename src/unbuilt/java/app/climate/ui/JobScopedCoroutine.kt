/*
 * Acts as a node that attaches to a `job` and can detach itself from that job's state without
 * locks. `a()` reads the job's atomically updated state. If that state is this node alone, it is
 * swapped for an empty state. If it is a list of nodes, this node is unlinked by marking its
 * `next` link. Subclasses supply `handleFailure` and `isSupervised`. `job` must be assigned before
 * `parent`, `a()` or `toString` is used.
 */
package app.climate.ui

import N1.F_2
import N1.S_2
import N1.V_2
import N1.d0_2
import N1.f0_2
import N1.y_2
import S1.i_2
import S1.o_2

abstract class JobScopedCoroutine : i_2(), F_2, S_2 {
    lateinit var job: d0_2

    open val parent: V_2
        get() = job

    abstract val isSupervised: Boolean

    final override fun b(): Boolean = true

    final override fun d(): f0_2? = null

    abstract fun handleFailure(cause: Throwable?)

    final override fun a() {
        val jobState = job
        while (true) {
            val stateUpdater = d0_2.d
            val state = stateUpdater.get(jobState)
            // If the state is a different node, the loop breaks and nothing changes.
            if (state !is JobScopedCoroutine) {
                if (state is S_2 && state.d() != null) {
                    // The job keeps a node list: unlink this node from it
                    while (true) {
                        val nextUpdater = i_2.d
                        val next = nextUpdater.get(this)
                        // A next link already wrapped in `o_2` means this node was unlinked
                        // before; a link to itself means it sits in no list.
                        if (next is o_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as i_2
                        val removedRefUpdater = i_2.f
                        var removed = removedRefUpdater.get(next) as o_2?
                        if (removed == null) {
                            // The marker is cached in the next node so that every remover uses the
                            // same `o_2` instance.
                            removed = o_2(next)
                            removedRefUpdater.set(next, removed)
                        }
                        do {
                            // The CAS is retried while the link still points to `next`. If another
                            // thread changes the link, the outer loop reads it again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                break
            }
            // This node is the job's only state: reset it to the empty state
            val emptyState = y_2.j
            do {
                // This CAS fails if the state changed in the meantime, and the loop then retries.
                if (stateUpdater.compareAndSet(jobState, state, emptyState)) {
                    return
                }
            } while (stateUpdater.get(jobState) === state)
        }
    }

    final override fun toString(): String = "${this::class.java.simpleName}@${y_2.i(this)}[job@${y_2.i(job)}]"
}
