package app.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction

/**
 * Scrolls the tab's list to the control showing [text] (or described by it) and clicks it, the
 * innermost clickable that holds it, as a tap does; the click reaches the control even where the
 * tab bar overlaps it. [first] picks the first of several such controls.
 */
fun ComposeTestRule.tapInList(text: String, substring: Boolean = false, first: Boolean = false) {
    val shows = hasText(text, substring) or hasContentDescription(text, substring)
    onNode(hasScrollToNodeAction()).performScrollToNode(shows)
    val matches = onAllNodes(hasClickAction() and (shows or hasAnyDescendant(shows)))
    (if (first) matches.onFirst() else matches.onLast()).performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** Clicks the switch or button that sits on the same row as the text [label] (found by its bounds). */
fun ComposeTestRule.tapBeside(label: String) {
    onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
    val row = onAllNodes(hasText(label), useUnmergedTree = true).fetchSemanticsNodes().last().boundsInRoot
    val target = onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.center.y in row.top..row.bottom && it.boundsInRoot.left >= row.right }
        .minBy { it.boundsInRoot.left }
    onNode(SemanticsMatcher("node ${target.id}") { it.id == target.id }).performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** Waits (up to 8 s) for work on other threads, running the main looper between looks. */
fun ComposeTestRule.settleUntil(done: () -> Boolean) = waitUntil(8000) {
    waitForIdle()
    done()
}
