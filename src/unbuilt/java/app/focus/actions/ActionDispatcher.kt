/*
 * Runs one of many parameterless actions chosen by kind, casting the receiver it was built with to
 * the type that action expects. Kind 0 runs a three-pass focus invalidation over a
 * FocusInvalidator's queued properties, event and target nodes. The first pass collects focus
 * targets reachable from each properties node. The second tells each event listener its focus
 * state, unless a collected target will report it later. The third refreshes each collected target
 * and dispatches its events. Most other kinds act on a ClimateViewModel by sending commands,
 * launching coroutines or rewriting uiState in compareAndSet retry loops, and the last kinds work
 * on views for content capture and focus.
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
            4 -> {
                // The flag is written with apply, which commits in memory at once and writes to
                // disk in the background; uiState is updated afterwards.
                val viewModel = receiver as ClimateViewModel
                (viewModel.settingsStore.preferences as SharedPreferences).edit()
                    .putBoolean("onboarding_done_v3", true).apply()
                // Read-modify-compareAndSet loop. If another writer changed uiState between the
                // read and the set, compareAndSet fails and the copy is rebuilt from the new
                // value, so no concurrent update is overwritten. Kinds 13, 14, 15, 20 and 21 use
                // the same pattern.
                do {
                    val flow = viewModel.uiState
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(showOnboarding = false)))
                return Unit
            }
            5 -> {
                // The message text is picked from powerOn as read before the command is sent, and
                // AcCommand(13) is sent in both cases.
                val viewModel = receiver as ClimateViewModel
                ClimateViewModel.dispatchCommand(
                    viewModel,
                    if (viewModel.uiState.value.acState.powerOn) "Klima Kapat\u0131ld\u0131"
                    else "Klima A\u00e7\u0131ld\u0131",
                    false,
                    AcCommand(13),
                    6
                )
                return Unit
            }
            6 -> {
                val viewModel = receiver as ClimateViewModel
                // SILENT switches to AUTO, and any other fan speed switches to SILENT.
                val fanSpeed = viewModel.uiState.value.acState.fanSpeed
                val speed = FanSpeed.SILENT
                viewModel.setFanSpeed(if (fanSpeed == speed) FanSpeed.AUTO else speed)
                return Unit
            }
            // Kinds 7 and 12 are identical: the current acState is queued for saving with a label,
            // then a confirmation message is shown.
            7 -> {
                val viewModel = receiver as ClimateViewModel
                viewModel.queueStateSave(viewModel.uiState.value.acState, "Durum Senkronizasyonu")
                viewModel.showMessage("Mevcut ayarlar klimaya tekrar g\u00f6nderildi")
                return Unit
            }
            8 -> {
                val viewModel = receiver as ClimateViewModel
                // Kinds 8, 10 and 11 only start a coroutine in viewModelScope and return at once.
                // The work runs in the continuation and stops if that scope is cancelled.
                Coroutines.launch(viewModel.viewModelScope, null, null, DiscoverNodeMcuContinuation(viewModel, null), 3)
                return Unit
            }
            // Delegates entirely to refresh.
            9 -> {
                (receiver as ClimateViewModel).refresh()
                return Unit
            }
            10 -> {
                val viewModel = receiver as ClimateViewModel
                Coroutines.launch(viewModel.viewModelScope, null, null, SendTestBeepContinuation(viewModel, null), 3)
                return Unit
            }
            11 -> {
                val viewModel = receiver as ClimateViewModel
                Coroutines.launch(viewModel.viewModelScope, null, null, WeeklyScheduleSyncContinuation(viewModel, null), 3)
                return Unit
            }
            12 -> {
                val viewModel = receiver as ClimateViewModel
                viewModel.queueStateSave(viewModel.uiState.value.acState, "Durum Senkronizasyonu")
                viewModel.showMessage("Mevcut ayarlar klimaya tekrar g\u00f6nderildi")
                return Unit
            }
            13 -> {
                // Empties the alerts list and leaves the rest of the state untouched.
                val flow = (receiver as ClimateViewModel).uiState
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(alerts = emptyList())))
                return Unit
            }
            14 -> {
                // Shows onboarding again through state only; unlike kind 4, the stored preference
                // flag is not changed.
                val flow = (receiver as ClimateViewModel).uiState
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(showOnboarding = true)))
                return Unit
            }
            15 -> {
                // One default AppSettings instance is saved to the store first and then put into
                // uiState, so both hold the same values.
                val viewModel = receiver as ClimateViewModel
                val settings = AppSettings()
                viewModel.settingsStore.saveAppSettings(settings)
                do {
                    val flow = viewModel.uiState
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(settings = settings)))
                viewModel.showMessage("G\u00f6r\u00fcn\u00fcm ayarlar\u0131 varsay\u0131lana s\u0131f\u0131rland\u0131")
                return Unit
            }
            16 -> {
                val viewModel = receiver as ClimateViewModel
                val acState = viewModel.uiState.value.acState
                // Outside COOL mode the cool setpoint is applied, clamped to 16..31, so 35 becomes
                // 31 and 12 becomes 16. The same clamped value appears in both texts. In COOL mode
                // econoCool is flipped instead, with the label matching the new value.
                if (acState.mode != AcMode.COOL) {
                    val temp = acState.coolTemp.coerceIn(16, 31)
                    ClimateViewModel.dispatchCommand(
                        viewModel,
                        "Econo Cool Aktif (" + temp + "\u00b0C)",
                        false,
                        ApplyTemperatureAction(temp, 1),
                        6
                    )
                    viewModel.showMessage(
                        "Econo Cool a\u00e7\u0131ld\u0131 (" + temp
                            + "\u00b0C) \u00b7 Ak\u0131ll\u0131 sal\u0131n\u0131mla ~%20 tasarruf"
                    )
                } else {
                    val econoCool = acState.econoCool
                    ClimateViewModel.dispatchCommand(
                        viewModel,
                        if (!econoCool) "Econo Cool A\u00e7\u0131k" else "Econo Cool Kapal\u0131",
                        false,
                        ToggleCommand(6, !econoCool),
                        6
                    )
                }
                return Unit
            }
            17 -> {
                val viewModel = receiver as ClimateViewModel
                val acState = viewModel.uiState.value.acState
                // Entering quiet sleep first stores the current fan speed and vertical vane in
                // savedFanState. Leaving it passes that pair to a_2 with 7, so the pair used is
                // whatever the last entry stored.
                if (!acState.isQuietSleepActive) {
                    val fanSpeed = acState.fanSpeed
                    val verticalVane = acState.verticalVane
                    viewModel.savedFanState = Pair(fanSpeed, verticalVane)
                    ClimateViewModel.dispatchCommand(
                        viewModel,
                        "Sessiz Uyku (19 dB \u00b7 Tavan Ak\u0131\u015f\u0131)",
                        false,
                        AcCommand(9),
                        6
                    )
                    viewModel.showMessage("Sessiz Uyku aktif \u00b7 19 dB fan ve r\u00fczgars\u0131z tavan ak\u0131\u015f\u0131")
                } else {
                    val savedFanState = viewModel.savedFanState
                    ClimateViewModel.dispatchCommand(
                        viewModel,
                        "Sessiz Uyku Kapat\u0131ld\u0131",
                        false,
                        dev.chrisbanes.haze.a_2(7, savedFanState),
                        6
                    )
                }
                return Unit
            }
            18 -> {
                val viewModel = receiver as ClimateViewModel
                val acState = viewModel.uiState.value.acState
                // Entering i-Save stores targetTemp, fanSpeed and verticalVane in savedPreset
                // before anything is sent. HEAT mode uses the heat preset and every other mode
                // uses the cool preset, sent as presetMode, with the preset temperature clamped to
                // 16..31. Leaving i-Save passes the saved triple to a_2 with 5.
                if (!acState.iSaveActive) {
                    viewModel.savedPreset = Triple(acState.targetTemp, acState.fanSpeed, acState.verticalVane)
                    val mode = acState.mode
                    val heat = AcMode.HEAT
                    val presetMode = if (mode == heat) heat else AcMode.COOL
                    val preset = if (presetMode == heat) acState.heatISavePreset else acState.coolISavePreset
                    val temp = preset.targetTemp.coerceIn(16, 31)
                    ClimateViewModel.dispatchCommand(
                        viewModel,
                        "i-Save \u00c7a\u011fr\u0131ld\u0131 (" + temp + "\u00b0C)",
                        false,
                        ApplySavedPresetAction(presetMode, temp, preset),
                        6
                    )
                    viewModel.showMessage(
                        "i-Save y\u00fcklendi (" + temp
                            + "\u00b0C) \u00b7 Kaydetmek i\u00e7in bas\u0131l\u0131 tut"
                    )
                } else {
                    val savedPreset = viewModel.savedPreset
                    ClimateViewModel.dispatchCommand(
                        viewModel,
                        "i-Save Kapat\u0131ld\u0131",
                        false,
                        dev.chrisbanes.haze.a_2(5, savedPreset),
                        6
                    )
                }
                return Unit
            }
            19 -> {
                val viewModel = receiver as ClimateViewModel
                val acState = viewModel.uiState.value.acState
                // Captures the current temperature, clamped to 16..31, together with fan speed and
                // both vanes as a preset. heating is passed to PresetCommand and picks the opening
                // word of the message. The last dispatch argument here is 2, not 6 as in the other
                // kinds.
                val temp = acState.targetTemp.coerceIn(16, 31)
                val preset = ISavePreset(temp, acState.fanSpeed, acState.verticalVane, acState.wideVane)
                val heating = acState.mode == AcMode.HEAT
                ClimateViewModel.dispatchCommand(viewModel, "i-Save Kaydedildi", false, PresetCommand(2, preset, heating), 2)
                viewModel.showMessage(
                    (if (heating) "Is\u0131tma" else "So\u011futma") + " i-Save kaydedildi (" + temp + "\u00b0C)"
                )
                return Unit
            }
            20 -> {
                val viewModel = receiver as ClimateViewModel
                val flow = viewModel.uiState
                // The pending switch is read before it is cleared so its targetMode survives.
                // setMode is called only after uiState no longer holds the switch. With no pending
                // switch nothing happens.
                val pendingSwitch = flow.value.pendingThermalSwitch
                if (pendingSwitch != null) {
                    do {
                        val value = flow.value
                    } while (!flow.compareAndSet(value, value.copy(pendingThermalSwitch = null)))
                    viewModel.setMode(pendingSwitch.targetMode, true)
                }
                return Unit
            }
            21 -> {
                // Dismisses the pending switch without changing mode.
                val flow = (receiver as ClimateViewModel).uiState
                do {
                    val value = flow.value
                } while (!flow.compareAndSet(value, value.copy(pendingThermalSwitch = null)))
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
