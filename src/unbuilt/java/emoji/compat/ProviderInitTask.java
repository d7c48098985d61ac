/*
 * Starts the emoji font load on a worker executor. It finds the device's font provider and gives
 * that provider's loader the executor under the loader's lock. It then starts the load with a
 * callback that shuts the executor down once a result arrives.
 */
package emoji.compat;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

import callbacks.LoadCallback;
import screens.ModeScreen;
import support.PreferenceStore;

public final class ProviderInitTask implements Runnable {
    public final LoadCallback callback;
    public final PreferenceStore contextHolder;
    public final ThreadPoolExecutor executor;

    public ProviderInitTask(PreferenceStore preferenceStore, LoadCallback loadCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.contextHolder = preferenceStore;
        this.callback = loadCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void run() {
        PreferenceStore preferenceStore = this.contextHolder;
        LoadCallback loadCallback = this.callback;
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            EmojiLoadState emojiLoadState = ModeScreen.findFontProvider((Context) preferenceStore.context);
            if (emojiLoadState == null) {
                // A missing provider is thrown so it takes the same path as any other failure
                // below: the callback is told and the executor is shut down.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            // The loader is cast to ClimateViewModel, so any other FontLoader type fails here with
            // a ClassCastException, handled by the catch block.
            ClimateViewModel climateViewModel = (ClimateViewModel) emojiLoadState.loader;
            synchronized (climateViewModel.lock) {
                climateViewModel.executor = threadPoolExecutor;
            }
            emojiLoadState.loader.load(new ShutdownOnCompleteCallback(loadCallback, threadPoolExecutor));
        } catch (Throwable error) {
            // The executor is shut down here as well because ShutdownOnCompleteCallback was never
            // attached on this path.
            loadCallback.onFailed(error);
            threadPoolExecutor.shutdown();
        }
    }
}
