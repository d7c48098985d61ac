/*
 * Text cache that accepts only PrecomputedText values. The size passed in goes unchanged to
 * TextCache.
 */
package emoji.compat;

import android.text.PrecomputedText;

import support.TextCache;

public final class PrecomputedTextLruCache extends TextCache {
    public PrecomputedTextLruCache(int size) {
        super(size);
    }

    @Override
    public final boolean isCacheable(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }
}
