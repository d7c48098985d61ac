package app.fan

import G.d0_2
import G.h0_2
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block: drag start, drag end, drag cancel and drag
// movement are handled by their own handler objects.
internal suspend fun PointerInputScope.DualFlowCollector(
    firstFlow: d0_2,
    controller: HapticFeedbackHelper,
    secondFlow: d0_2,
    thirdFlow: d0_2,
    transform: h0_2,
    fourthFlow: d0_2,
) {
    // detectDragGestures calls the start handler once touch slop is passed, the drag handler on
    // every move, and then one stop handler. The two stop handlers both wrap firstFlow and differ
    // only by the 0 passed for end and 1 for cancel.
    detectDragGestures(
        onDragStart = DragStartHandler(this, firstFlow, controller, secondFlow, thirdFlow, transform, fourthFlow),
        onDragEnd = DragStopHandler(firstFlow, 0),
        onDragCancel = DragStopHandler(firstFlow, 1),
        onDrag = DragHandler(this, controller, secondFlow, thirdFlow, transform, fourthFlow),
    )
}
