package app.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction

/**
 * Scrolls the tab's list to the control showing [text] and clicks it (the innermost clickable that
 * holds the text), as a tap does; the click goes to the control even where the tab bar overlaps it.
 */
fun ComposeTestRule.tapInList(text: String, substring: Boolean = false) {
    onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring))
    onAllNodes(hasClickAction() and (hasText(text, substring) or hasAnyDescendant(hasText(text, substring))))
        .onLast().performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}
