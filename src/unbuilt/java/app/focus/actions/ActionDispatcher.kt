/*
 * Runs one of many parameterless actions chosen by kind, casting the receiver it was built with to
 * the type that action expects. Kind 0 runs a three-pass focus invalidation over a
 * FocusInvalidator's queued properties, event and target nodes. The first pass collects focus
 * targets reachable from each properties node. The second tells each event listener its focus
 * state, unless a collected target will report it later. The third refreshes each collected target
 * and dispatches its events. The app's kinds (4 to 21) are ClimateViewModel members now; the
 * kinds left are library code, and the last kinds work on views for content capture and focus.
 */
package app.focus.actions

import android.content.SharedPreferences
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.capture.CaptureSessionWrapper
import app.capture.ContentCaptureApi29
import app.capture.ContentCaptureApi30
import app.climate.state.ApplySavedPresetAction
import app.climate.state.ApplyTemperatureAction
import app.climate.state.ClimateViewModel
import app.climate.state.DiscoverNodeMcuContinuation
import app.climate.state.SendTestBeepContinuation
import app.climate.state.WeeklyScheduleSyncContinuation
import app.collection.NodeVector
import app.commands.AcCommand
import app.coroutines.Coroutines
import app.errors.FailureReporter
import app.events.EventDispatcher
import app.matrix.FocusableView
import app.modifier.ModifierNode
import app.node.NodeTraversal
import app.node.NodeWithDelegates
import app.toggles.PresetCommand
import app.toggles.ToggleCommand
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.ISavePreset

/**
 * The constructor forwards every argument except kind to j_2 unchanged. Only kind decides what
 * invoke does, and the receiver must have the type that kind casts it to, or invoke throws
 * ClassCastException.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Every branch returns Unit except two. Kind 22 returns a CaptureSessionWrapper or null, and
     * the else branch returns whatever takeFocus gives. Any kind outside 0..23 lands in else.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Pass 1 scans propertiesNodes, which is stored as an elements array plus a
                // metadata array of Longs, each Long packing eight one-byte slot markers.
                val invalidator = receiver as FocusInvalidator
                val propertiesNodes = invalidator.propertiesNodes
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // Groups 0 through metadata.size - 2 are scanned. With fewer than two metadata
                // Longs this value is negative and the pass is skipped.
                val lastPropertiesGroup = propertiesMetadata.size - 2
                val targetNodes = invalidator.targetNodes
                if (lastPropertiesGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // skips groups whose slots are all empty or deleted
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group but the last scans 8 slots and the last scans 7. For
                            // group < last, group - last is negative, its inv is non-negative and
                            // ushr 31 gives 0. At group == last, inv of 0 is -1 and ushr 31 gives
                            // 1. For example, with last = 2, groups 0 and 1 scan 8 slots and group
                            // 2 scans 7.
                            val slotCount = 8 - ((group - lastPropertiesGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot holds an element only when its low metadata byte is below
                                // 128, meaning its high bit is clear. Shifting slots right by 8
                                // after each slot brings the next byte down. Slot 3 of group 2
                                // reads element (2 shl 3) + 3 = 19.
                                if ((slots and 0xffL) < 128L) {
                                    val propertiesNode =
                                        (propertiesElements[(group shl 3) + slot] as FocusPropertiesHolder) as ModifierNode
                                    // Detached properties nodes are skipped, but they are still
                                    // dropped when the set is cleared after this pass.
                                    if (propertiesNode.node.isAttached) {
                                        // 0x400 marks nodes that may be focus targets
                                        var node: ModifierNode? = propertiesNode.node
                                        var branches: NodeVector? = null
                                        // The node itself is visited first. A FocusTarget is
                                        // collected, and a NodeWithDelegates carrying 0x400 is
                                        // expanded through its delegate chain so the walk
                                        // continues into the delegates.
                                        while (node != null) {
                                            if (node is FocusTarget) {
                                                targetNodes.add(node)
                                            } else if ((node.kindSet and 0x400) != 0 && node is NodeWithDelegates) {
                                                var delegate = node.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // With exactly one matching delegate the walk moves
                                                        // straight to it. From the second match on, the node
                                                        // held so far and every further match are pushed
                                                        // onto branches, which is created lazily with room
                                                        // for 16, and node is nulled so it is not followed
                                                        // twice.
                                                        if (++matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branches == null) {
                                                                branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (node != null) {
                                                                branches.add(node)
                                                                node = null
                                                            }
                                                            branches.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // With one match the loop restarts on that delegate
                                                // without popping. Zero or several matches fall
                                                // through to pop the next pending branch, and the
                                                // walk ends when NodeTraversal.pop yields null.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            node = NodeTraversal.pop(branches)
                                        }
                                        // Children are visited only while the node is still
                                        // attached; a detached node here throws instead of being
                                        // skipped.
                                        if (!propertiesNode.node.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Depth-first search over descendants with an explicit
                                        // LIFO stack. It starts from the node's own child when
                                        // there is one, otherwise from the children that
                                        // NodeTraversal.addChildren pushes.
                                        val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = propertiesNode.node.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(stack, propertiesNode.node)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            val popped = stack.removeAt(stack.size - 1) as ModifierNode
                                            // When the popped node's aggregateChildKindSet has no
                                            // 0x400 bit, nothing in its chain is visited and
                                            // NodeTraversal.addChildren pushes its children for
                                            // later.
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(stack, popped)
                                                continue
                                            }
                                            var child: ModifierNode? = popped
                                            // Walks down the popped node's own child chain looking
                                            // for the first node with 0x400 set.
                                            while (child != null) {
                                                if ((child.kindSet and 0x400) != 0) {
                                                    var childBranches: NodeVector? = null
                                                    while (child != null) {
                                                        if (child is FocusTarget) {
                                                            targetNodes.add(child)
                                                        } else if ((child.kindSet and 0x400) != 0 && child is NodeWithDelegates) {
                                                            var delegate = child.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        child = delegate
                                                                    } else {
                                                                        if (childBranches == null) {
                                                                            childBranches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            childBranches.add(child)
                                                                            child = null
                                                                        }
                                                                        childBranches.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = NodeTraversal.pop(childBranches)
                                                    }
                                                    // Once the first node in this chain carrying 0x400
                                                    // has been handled, delegates included, the chain
                                                    // walk stops, so nodes below it in this chain are
                                                    // not visited.
                                                    break
                                                }
                                                child = child.child
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the scan
                            // after it. The group == last check below ends the scan when the last
                            // group had no live slots.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastPropertiesGroup) {
                            break
                        }
                        group++
                    }
                }
                // Clearing here, before pass 2, is what lets the final check detect properties
                // nodes queued after pass 1.
                propertiesNodes.clear()
                // Pass 2 visits each queued FocusEventListenerNode with the same group and slot
                // scan. targetNodes must already be filled by pass 1, because it is consulted
                // here.
                val eventNodes = invalidator.eventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val lastEventGroup = eventMetadata.size - 2
                val pendingTargets = invalidator.targetsWithPendingEvents
                if (lastEventGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastEventGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventListenerNode
                                    val eventModifier = eventNode as ModifierNode
                                    val attached = eventModifier.node.isAttached
                                    val inactive = FocusStatus.Inactive
                                    // A detached listener gets Inactive directly, with no walk.
                                    if (!attached) {
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        var node: ModifierNode? = eventModifier.node
                                        // focusTarget keeps the last target seen, and
                                        // severalTargets turns true once a second target is seen.
                                        // requiresUpdate turns false if any target seen is in
                                        // targetNodes.
                                        var severalTargets = false
                                        var requiresUpdate = true
                                        var focusTarget: FocusTarget? = null
                                        var branches: NodeVector? = null
                                        while (node != null) {
                                            if (node is FocusTarget) {
                                                val target = node
                                                if (focusTarget != null) {
                                                    severalTargets = true
                                                }
                                                // A target collected in pass 1 is added to
                                                // pendingTargets so that pass 3 dispatches its
                                                // events. This listener is then left for that
                                                // dispatch instead of being notified here.
                                                if (targetNodes.contains(target)) {
                                                    pendingTargets.add(target)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = target
                                            } else if ((node.kindSet and 0x400) != 0 && node is NodeWithDelegates) {
                                                var delegate = node.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branches == null) {
                                                                branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (node != null) {
                                                                branches.add(node)
                                                                node = null
                                                            }
                                                            branches.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            node = NodeTraversal.pop(branches)
                                        }
                                        if (!eventModifier.node.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Same descendant search as in pass 1, here updating this
                                        // listener's target bookkeeping.
                                        val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = eventModifier.node.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(stack, eventModifier.node)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            val popped = stack.removeAt(stack.size - 1) as ModifierNode
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(stack, popped)
                                            } else {
                                                var child: ModifierNode? = popped
                                                while (child != null) {
                                                    if ((child.kindSet and 0x400) != 0) {
                                                        var childBranches: NodeVector? = null
                                                        while (child != null) {
                                                            if (child is FocusTarget) {
                                                                val target = child
                                                                if (focusTarget != null) {
                                                                    severalTargets = true
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    pendingTargets.add(target)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((child.kindSet and 0x400) != 0 && child is NodeWithDelegates) {
                                                                var delegate = child.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            child = delegate
                                                                        } else {
                                                                            if (childBranches == null) {
                                                                                childBranches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                            }
                                                                            if (child != null) {
                                                                                childBranches.add(child)
                                                                                child = null
                                                                            }
                                                                            childBranches.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            child = NodeTraversal.pop(childBranches)
                                                        }
                                                        break
                                                    }
                                                    child = child.child
                                                }
                                            }
                                        }
                                        // Several targets give FocusUtils.combinedFocusState,
                                        // exactly one gives that target's focusState, and none
                                        // gives Inactive. For example, a listener above one target
                                        // outside targetNodes receives that target's state. If any
                                        // target it reaches was in targetNodes, it receives
                                        // nothing here.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (severalTargets) FocusUtils.combinedFocusState(eventNode)
                                                else if (focusTarget != null) focusTarget.focusState
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastEventGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared right after pass 2 for the same end-of-run check.
                eventNodes.clear()
                // Pass 3 refreshes each target collected in pass 1. pendingTargets from pass 2
                // forces a dispatch even when the state did not change.
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val lastTargetGroup = targetMetadata.size - 2
                if (lastTargetGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastTargetGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTarget
                                    if (target.isAttached) {
                                        // The state is read before refreshFocusState so that a
                                        // change can be detected. Events are dispatched when the
                                        // state changed or when pass 2 deferred a listener to this
                                        // target. Detached targets are skipped entirely.
                                        val previousState = target.focusState
                                        target.refreshFocusState()
                                        if (previousState != target.focusState || pendingTargets.contains(target)) {
                                            FocusUtils.dispatchFocusEvents(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastTargetGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are cleared before onInvalidated runs.
                targetNodes.clear()
                pendingTargets.clear()
                invalidator.onInvalidated.invoke()
                // Each set was cleared right after its own pass, so a non-empty set here holds
                // nodes added after that clear. Each such case is reported separately through
                // FailureReporter.fail.
                if (!propertiesNodes.isEmpty()) {
                    FailureReporter.fail("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    FailureReporter.fail("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    FailureReporter.fail("Unprocessed FocusTarget nodes")
                }
                return Unit
            }
            1 -> {
                // Calls c only while f's focusState is FocusStatus.Inactive; in any other state
                // this kind does nothing.
                val requester = receiver as androidx.compose.ui.focus.b_2
                if (requester.f.focusState == FocusStatus.Inactive) {
                    requester.c.invoke()
                }
                return Unit
            }
            // Kinds 2 and 3 both just call dispatch on the receiver.
            2 -> {
                (receiver as EventDispatcher).dispatch()
                return Unit
            }
            3 -> {
                (receiver as EventDispatcher).dispatch()
                return Unit
            }
            22 -> {
                val view = receiver as View
                // On API 30 and above, the view's content capture importance is set to 1 before
                // the session lookup. A wrapper is returned only on API 29 and above when
                // getSession finds a session; below 29, or with no session, the result is null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    ContentCaptureApi30.setImportance(view, 1)
                }
                var session: CaptureSessionWrapper? = null
                if (sdk >= 29) {
                    val captureSession = ContentCaptureApi29.getSession(view)
                    if (captureSession != null) {
                        session = CaptureSessionWrapper(captureSession, view)
                    }
                }
                return session
            }
            23 -> {
                val view = receiver as FocusableView
                // Focus is cleared when the view itself is focused or when hasFocus reports focus;
                // otherwise nothing happens.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                return Unit
            }
            else -> {
                // Any other kind, including negative ones, returns the result of takeFocus.
                return (receiver as FocusableView).takeFocus()
            }
        }
    }

}
