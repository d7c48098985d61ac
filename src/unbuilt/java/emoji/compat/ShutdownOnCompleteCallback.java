/*
 * Wraps a LoadCallback so the executor that ran the load is shut down after the result is
 * delivered. Success and failure are both passed on unchanged.
 */
package emoji.compat;

import java.util.concurrent.ThreadPoolExecutor;

import callbacks.LoadCallback;

public final class ShutdownOnCompleteCallback extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(LoadCallback loadCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = loadCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable error) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(error);
        } finally {
            // Placed in finally so the executor stops even if the delegate throws.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSucceeded(TimerSectionItem timerSectionItem) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSucceeded(timerSectionItem);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
