/*
 * Returns the emoji sequences used to warm the emoji scanner.
 */
package emoji.compat;

import java.util.Set;

import ui.compose.UiHelpersKt;

public abstract class EmojiSetProvider {
    public static Set<int[]> getEmojiSets() {
        return UiHelpersKt.loadEmojiConsistencySet();
    }
}
