/*
 * Pairs a FontLoader with its listener registry and a load state that starts at 0.
 */
package emoji.compat;

import support.TextCache;

public final class EmojiLoadState {
    /**
     * Static, so every instance shares one cache holding 16 entries.
     */
    public static final TextCache cache = new TextCache(16);
    public final FontLoader loader;
    public final ListenerRegistry listeners = new ListenerRegistry();
    public int loadState = 0;

    public EmojiLoadState(FontLoader fontLoader) {
        this.loader = fontLoader;
    }
}
