/*
 * Loads emoji font data and reports the outcome through a LoadCallback.
 */
package emoji.compat;

import callbacks.LoadCallback;

public interface FontLoader {
    void load(LoadCallback callback);
}
