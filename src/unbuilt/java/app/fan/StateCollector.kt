/*
 * Suspends in detectTapGestures while the pointer input coroutine runs. Each tap's position goes
 * to a single TapHandler built once from the flows, the h0_2 value and the helper.
 */
package app.fan

import G.d0_2
import G.h0_2
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block: taps are handled by TapHandler.
internal suspend fun PointerInputScope.StateCollector(
    firstFlow: d0_2,
    secondFlow: d0_2,
    thirdFlow: d0_2,
    scrollState: h0_2,
    controller: HapticFeedbackHelper,
) {
    detectTapGestures(
        onTap = TapHandler(this, controller, firstFlow, secondFlow, scrollState, thirdFlow),
    )
}
