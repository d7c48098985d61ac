/*
 * Delivers a load result to a batch of init callbacks. A result code of 1 means success; any other
 * value marks every callback as failed.
 */
package emoji.compat;

import java.util.ArrayList;
import java.util.List;

import startup.InitCallback;
import startup.LoadResult;
import startup.LoadResults;
import ui.compose.UiHelpersKt;

public final class InitCallbacksNotifier implements Runnable {
    public final ArrayList callbacks;
    public final int resultCode;

    public InitCallbacksNotifier(List list, int resultCode, Throwable error) {
        UiHelpersKt.requireNonNullParam(list, "initCallbacks cannot be null");
        // Copies the list so that later changes to the caller's list do not affect this batch.
        this.callbacks = new ArrayList(list);
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        ArrayList callbackList = this.callbacks;
        int size = callbackList.size();
        int i = 0;
        if (this.resultCode != 1) {
            while (i < size) {
                InitCallback initCallback = (InitCallback) callbackList.get(i);
                initCallback.holder.result = LoadResults.FAILURE;
                i++;
            }
            return;
        }
        // On success each callback's state is set to true before its holder gets a successful
        // LoadResult.
        while (i < size) {
            InitCallback initCallback = (InitCallback) callbackList.get(i);
            initCallback.state.setValue(Boolean.TRUE);
            LoadResult loadResult = new LoadResult(true);
            initCallback.holder.result = loadResult;
            i++;
        }
    }
}
