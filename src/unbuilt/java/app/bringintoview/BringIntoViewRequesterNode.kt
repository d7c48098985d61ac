/*
 * Adds itself to its requester's list while attached and removes itself on detach, so the list
 * holds only live nodes.
 */
package app.bringintoview

import modifier.ModifierNode

internal class BringIntoViewRequesterNode : ModifierNode() {
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * The [BringIntoViewRequesterImpl] this node registers itself with while attached.
     */
    var requester: BringIntoViewRequesterImpl? = null

    override fun onAttach() {
        // Removing before adding keeps each node in the list only once, even if it attaches again.
        requester?.requests?.remove(this)
        requester?.requests?.add(this)
    }

    override fun onDetach() {
        requester?.requests?.remove(this)
    }
}
