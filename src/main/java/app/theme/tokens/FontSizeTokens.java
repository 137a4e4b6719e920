package app.theme.tokens;

/**
 * Nine font sizes in fields, ordered from largest to smallest.
 */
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
        if (!(obj instanceof FontSizeTokens fontSizeTokens)) {
            return false;
        }
        // Compares each field with K0.TextUnitStatics.textUnitEquals, not ==, so equality depends
        // on that helper.
        return K0.TextUnitStatics.textUnitEquals(this.fontSize4xl, fontSizeTokens.fontSize4xl) && K0.TextUnitStatics.textUnitEquals(this.fontSize3xl, fontSizeTokens.fontSize3xl) && K0.TextUnitStatics.textUnitEquals(this.fontSize2xl, fontSizeTokens.fontSize2xl) && K0.TextUnitStatics.textUnitEquals(this.fontSizeXl, fontSizeTokens.fontSizeXl) && K0.TextUnitStatics.textUnitEquals(this.fontSizeLg, fontSizeTokens.fontSizeLg) && K0.TextUnitStatics.textUnitEquals(this.fontSizeBase, fontSizeTokens.fontSizeBase) && K0.TextUnitStatics.textUnitEquals(this.fontSizeSm, fontSizeTokens.fontSizeSm) && K0.TextUnitStatics.textUnitEquals(this.fontSizeXs, fontSizeTokens.fontSizeXs) && K0.TextUnitStatics.textUnitEquals(this.fontSize2xs, fontSizeTokens.fontSize2xs);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order: the seed is hash(4xl) * 31, each nested
        // q0.y_2.longHashStep adds the next field, and 2xs is added last. Change this together with
        // equals when adding a field.
        return Long.hashCode(this.fontSize2xs) + q0.y_2.longHashStep(this.fontSizeXs, q0.y_2.longHashStep(this.fontSizeSm, q0.y_2.longHashStep(this.fontSizeBase, q0.y_2.longHashStep(this.fontSizeLg, q0.y_2.longHashStep(this.fontSizeXl, q0.y_2.longHashStep(this.fontSize2xl, q0.y_2.longHashStep(this.fontSize3xl, Long.hashCode(this.fontSize4xl) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels drop the "fontSize" prefix; each value is formatted by
        // K0.TextUnitStatics.textUnitToString.
        return "FontSizeTokens(4xl=" + K0.TextUnitStatics.textUnitToString(this.fontSize4xl) + ", 3xl=" + K0.TextUnitStatics.textUnitToString(this.fontSize3xl) + ", 2xl=" + K0.TextUnitStatics.textUnitToString(this.fontSize2xl) + ", xl=" + K0.TextUnitStatics.textUnitToString(this.fontSizeXl) + ", lg=" + K0.TextUnitStatics.textUnitToString(this.fontSizeLg) + ", base=" + K0.TextUnitStatics.textUnitToString(this.fontSizeBase) + ", sm=" + K0.TextUnitStatics.textUnitToString(this.fontSizeSm) + ", xs=" + K0.TextUnitStatics.textUnitToString(this.fontSizeXs) + ", 2xs=" + K0.TextUnitStatics.textUnitToString(this.fontSize2xs) + ")";
    }
}
