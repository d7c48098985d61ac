package app.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction

/**
 * Scrolls the tab's list to the control showing [text] (or described by it) and clicks it, the
 * innermost clickable that holds it, as a tap does; the click reaches the control even where the
 * tab bar overlaps it.
 */
fun ComposeTestRule.tapInList(text: String, substring: Boolean = false) {
    val shows = hasText(text, substring) or hasContentDescription(text, substring)
    onNode(hasScrollToNodeAction()).performScrollToNode(shows)
    onAllNodes(hasClickAction() and (shows or hasAnyDescendant(shows))).onLast().performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}
