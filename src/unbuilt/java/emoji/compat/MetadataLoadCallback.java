/*
 * Finishes emoji setup once the font metadata has loaded. On success it stores the metadata and
 * builds an EmojiScanner that shares the controller's cache and listeners. It warms the scanner by
 * running every known emoji sequence through it, then marks the controller as loaded. It then
 * hands the callbacks that were waiting to an InitCallbacksNotifier, which runs on the
 * controller's handler. On failure it only forwards the error to the controller.
 */
package emoji.compat;

import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

import callbacks.LoadCallback;
import matching.EmojiEntry;
import processing.EmojiScanner;
import support.TextCache;
import ui.compose.UiHelpersKt;

public final class MetadataLoadCallback extends LoadCallback {
    public final LoaderContext context;

    public MetadataLoadCallback(LoaderContext loaderContext) {
        this.context = loaderContext;
    }

    @Override
    public final void onFailed(Throwable error) {
        this.context.state.fail(error);
    }

    @Override
    public final void onSucceeded(TimerSectionItem timerSectionItem) {
        LoaderContext loaderContext = this.context;
        loaderContext.metadata = timerSectionItem;
        TimerSectionItem metadata = loaderContext.metadata;
        EmojiController controller = loaderContext.state;
        TextCache cache = controller.cache;
        ListenerRegistry listenerRegistry = controller.listeners;
        // From API 34 the sets come from EmojiSetProvider; on older versions UiHelpersKt is called
        // directly. Both paths end in the same loader.
        Set<int[]> emojiSets = Build.VERSION.SDK_INT >= 34 ? EmojiSetProvider.getEmojiSets() : UiHelpersKt.loadEmojiConsistencySet();
        EmojiScanner scanner = new EmojiScanner();
        scanner.cache = cache;
        scanner.metadata = metadata;
        scanner.listeners = listenerRegistry;
        if (!emojiSets.isEmpty()) {
            // Each int[] is one emoji as code points; it is turned into a String and processed
            // over its full length so the scanner's cache is filled before real text arrives.
            for (int[] codepoints : emojiSets) {
                String text = new String(codepoints, 0, codepoints.length);
                EmojiEntry emojiEntry = new EmojiEntry(text, 1);
                scanner.process(text, 0, text.length(), 1, true, emojiEntry);
            }
        }
        // The scanner is published before loadState becomes 1, so code that sees the loaded state
        // finds a processor in place.
        loaderContext.processor = scanner;
        EmojiController state = loaderContext.state;
        ArrayList pendingCallbacks = new ArrayList();
        ((ReadWriteLock) state.lock).writeLock().lock();
        try {
            // 1 marks the load as succeeded
            state.loadState = 1;
            // The pending list is copied and cleared inside the write lock, so a callback
            // registered at the same time is either in this batch or sees the loaded state, never
            // lost.
            pendingCallbacks.addAll(state.pending);
            state.pending.clear();
        } finally {
            ((ReadWriteLock) state.lock).writeLock().unlock();
        }
        Handler handler = state.handler;
        int loadState = state.loadState;
        // Callbacks are posted rather than called here, so they run on the handler's thread and
        // outside the lock.
        handler.post(new InitCallbacksNotifier(pendingCallbacks, loadState, null));
    }
}
