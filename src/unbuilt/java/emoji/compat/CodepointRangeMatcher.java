/*
 * Looks for the range that contains one code point and keeps the first range that matches. Ranges
 * are half-open: start inclusive, end exclusive.
 */
package emoji.compat;

public final class CodepointRangeMatcher implements CodepointMatcher {
    public final int codepoint;
    public int start = -1;
    public int end = -1;

    public CodepointRangeMatcher(int codepoint) {
        this.codepoint = codepoint;
    }

    /**
     * With target 50: the range [10,20) returns true and the search continues. The range [40,60)
     * is recorded and returns false. The range [60,70) stops the search without recording
     * anything.
     */
    @Override
    public final boolean matches(CharSequence charSequence, int rangeStart, int rangeEnd, EmojiRasterizer emojiRasterizer) {
        int target = this.codepoint;
        if (rangeStart <= target && target < rangeEnd) {
            this.start = rangeStart;
            this.end = rangeEnd;
            return false;
        }
        // keep going only while the ranges still lie before the target
        return rangeEnd <= target;
    }

    @Override
    public final Object result() {
        return this;
    }
}
