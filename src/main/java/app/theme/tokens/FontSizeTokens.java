/*
 * Immutable value with nine font sizes stored as longs, ordered from 4xl down to 2xs. equals,
 * hashCode and toString each walk all nine fields in that declaration order. equals and toString
 * read the values through K0.TextUnitBridge helpers, while hashCode works on the raw longs.
 */
package app.theme.tokens;

public final class FontSizeTokens {
    public final long fontSize4xl;
    public final long fontSize3xl;
    public final long fontSize2xl;
    public final long fontSizeXl;
    public final long fontSizeLg;
    public final long fontSizeBase;
    public final long fontSizeSm;
    public final long fontSizeXs;
    public final long fontSize2xs;

    /**
     * Stores the arguments as given, with no check on order or value; all nine share one type, so
     * swapping two arguments compiles and silently swaps those sizes.
     */
    public FontSizeTokens(long fontSize4xl, long fontSize3xl, long fontSize2xl, long fontSizeXl, long fontSizeLg, long fontSizeBase, long fontSizeSm, long fontSizeXs, long fontSize2xs) {
        this.fontSize4xl = fontSize4xl;
        this.fontSize3xl = fontSize3xl;
        this.fontSize2xl = fontSize2xl;
        this.fontSizeXl = fontSizeXl;
        this.fontSizeLg = fontSizeLg;
        this.fontSizeBase = fontSizeBase;
        this.fontSizeSm = fontSizeSm;
        this.fontSizeXs = fontSizeXs;
        this.fontSize2xs = fontSize2xs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null or any other type fails the instanceof pattern, so the method returns false without
        // reading a field.
        if (!(obj instanceof FontSizeTokens fontSizeTokens)) {
            return false;
        }
        // Compares each field with K0.TextUnitBridge.textUnitEquals, not ==, so equality depends on that helper.
        return K0.TextUnitBridge.textUnitEquals(this.fontSize4xl, fontSizeTokens.fontSize4xl) && K0.TextUnitBridge.textUnitEquals(this.fontSize3xl, fontSizeTokens.fontSize3xl) && K0.TextUnitBridge.textUnitEquals(this.fontSize2xl, fontSizeTokens.fontSize2xl) && K0.TextUnitBridge.textUnitEquals(this.fontSizeXl, fontSizeTokens.fontSizeXl) && K0.TextUnitBridge.textUnitEquals(this.fontSizeLg, fontSizeTokens.fontSizeLg) && K0.TextUnitBridge.textUnitEquals(this.fontSizeBase, fontSizeTokens.fontSizeBase) && K0.TextUnitBridge.textUnitEquals(this.fontSizeSm, fontSizeTokens.fontSizeSm) && K0.TextUnitBridge.textUnitEquals(this.fontSizeXs, fontSizeTokens.fontSizeXs) && K0.TextUnitBridge.textUnitEquals(this.fontSize2xs, fontSizeTokens.fontSize2xs);
    }

    /**
     * The seed and the final term use Long.hashCode, which XORs the upper and lower 32 bits of the
     * long, so a change in either half of those two fields changes the hash.
     */
    @Override
    public final int hashCode() {
        // Folds fields in declaration order: the seed is hash(4xl) * 31, each nested q0.OutlinedHelpers.foldLongHash adds
        // the next field, and 2xs is added last. Change this together with equals when adding a
        // field.
        return Long.hashCode(this.fontSize2xs) + q0.OutlinedHelpers.foldLongHash(this.fontSizeXs, q0.OutlinedHelpers.foldLongHash(this.fontSizeSm, q0.OutlinedHelpers.foldLongHash(this.fontSizeBase, q0.OutlinedHelpers.foldLongHash(this.fontSizeLg, q0.OutlinedHelpers.foldLongHash(this.fontSizeXl, q0.OutlinedHelpers.foldLongHash(this.fontSize2xl, q0.OutlinedHelpers.foldLongHash(this.fontSize3xl, Long.hashCode(this.fontSize4xl) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels drop the "fontSize" prefix; each value is formatted by K0.TextUnitBridge.textUnitToString.
        return "FontSizeTokens(4xl=" + K0.TextUnitBridge.textUnitToString(this.fontSize4xl) + ", 3xl=" + K0.TextUnitBridge.textUnitToString(this.fontSize3xl) + ", 2xl=" + K0.TextUnitBridge.textUnitToString(this.fontSize2xl) + ", xl=" + K0.TextUnitBridge.textUnitToString(this.fontSizeXl) + ", lg=" + K0.TextUnitBridge.textUnitToString(this.fontSizeLg) + ", base=" + K0.TextUnitBridge.textUnitToString(this.fontSizeBase) + ", sm=" + K0.TextUnitBridge.textUnitToString(this.fontSizeSm) + ", xs=" + K0.TextUnitBridge.textUnitToString(this.fontSizeXs) + ", 2xs=" + K0.TextUnitBridge.textUnitToString(this.fontSize2xs) + ")";
    }
}
