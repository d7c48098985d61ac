/*
 * Collects what one load shares between its steps: the controller, plus the metadata and scanner
 * written once loading succeeds.
 */
package emoji.compat;

import processing.EmojiScanner;

public final class LoaderContext {
    public final EmojiController state;
    public volatile TimerSectionItem metadata;
    public volatile EmojiScanner processor;

    public LoaderContext(EmojiController controller) {
        this.state = controller;
    }
}
