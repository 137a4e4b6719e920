/*
 * Immutable pair of line heights, one for headings and one for paragraphs, stored as longs. equals
 * and toString read them through K0.TextUnitBridge, while hashCode combines the raw values.
 */
package app.theme.tokens;

public final class LineHeightTokens {
    public final long headingLineHeight;
    public final long paragraphLineHeight;

    public LineHeightTokens(long headingLineHeight, long paragraphLineHeight) {
        this.headingLineHeight = headingLineHeight;
        this.paragraphLineHeight = paragraphLineHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineHeightTokens lineHeightTokens)) {
            return false;
        }
        // Both fields compared with K0.TextUnitBridge.textUnitEquals. Keep hashCode covering the same two fields.
        return K0.TextUnitBridge.textUnitEquals(this.headingLineHeight, lineHeightTokens.headingLineHeight) && K0.TextUnitBridge.textUnitEquals(this.paragraphLineHeight, lineHeightTokens.paragraphLineHeight);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: heading 2 and paragraph 3 give 2 * 31 + 3 = 65,
        // because Long.hashCode of a small non-negative long is the value itself.
        return Long.hashCode(this.paragraphLineHeight) + (Long.hashCode(this.headingLineHeight) * 31);
    }

    @Override
    public final String toString() {
        return "LineHeightTokens(heading=" + K0.TextUnitBridge.textUnitToString(this.headingLineHeight) + ", paragraph=" + K0.TextUnitBridge.textUnitToString(this.paragraphLineHeight) + ")";
    }
}
