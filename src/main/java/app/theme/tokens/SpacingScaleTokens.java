/*
 * Immutable spacing scale of fifteen floats, named by step. The steps run densely from spacingHalf
 * up to spacing6 and then skip: 8, 10, 12, 14, 16, 20, 24, 32. equals, hashCode and toString each
 * visit every field in declaration order. Adding or removing a step means changing the field list,
 * the constructor, all three methods and the labels in toString together.
 */
package app.theme.tokens;

public final class SpacingScaleTokens {
    /**
     * Smallest step. It comes first in every method's field order and seeds hashCode.
     */
    public final float spacingHalf;
    public final float spacing1;
    public final float spacing2;
    public final float spacing3;
    public final float spacing4;
    public final float spacing5;
    public final float spacing6;
    public final float spacing8;
    public final float spacing10;
    public final float spacing12;
    public final float spacing14;
    public final float spacing16;
    public final float spacing20;
    public final float spacing24;
    /**
     * Largest step. It is compared last in equals, is added unfolded at the end of hashCode, and
     * is printed outside the appendDp chain.
     */
    public final float spacing32;

    /**
     * Takes fifteen positional floats in field order with no validation; as all share one type, a
     * misplaced argument compiles and only shows up in layout or in toString output.
     */
    public SpacingScaleTokens(float spacingHalf, float spacing1, float spacing2, float spacing3, float spacing4, float spacing5, float spacing6, float spacing8, float spacing10, float spacing12, float spacing14, float spacing16, float spacing20, float spacing24, float spacing32) {
        this.spacingHalf = spacingHalf;
        this.spacing1 = spacing1;
        this.spacing2 = spacing2;
        this.spacing3 = spacing3;
        this.spacing4 = spacing4;
        this.spacing5 = spacing5;
        this.spacing6 = spacing6;
        this.spacing8 = spacing8;
        this.spacing10 = spacing10;
        this.spacing12 = spacing12;
        this.spacing14 = spacing14;
        this.spacing16 = spacing16;
        this.spacing20 = spacing20;
        this.spacing24 = spacing24;
        this.spacing32 = spacing32;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut that skips all fifteen comparisons.
        if (this == obj) {
            return true;
        }
        // null or any other type fails the instanceof pattern and returns false.
        if (!(obj instanceof SpacingScaleTokens spacingScaleTokens)) {
            return false;
        }
        // Compares all fifteen fields with K0.DpBridge.dpEquals in declaration order and stops at the first
        // mismatch. A new field must be added here and in hashCode.
        return K0.DpBridge.dpEquals(this.spacingHalf, spacingScaleTokens.spacingHalf) && K0.DpBridge.dpEquals(this.spacing1, spacingScaleTokens.spacing1) && K0.DpBridge.dpEquals(this.spacing2, spacingScaleTokens.spacing2) && K0.DpBridge.dpEquals(this.spacing3, spacingScaleTokens.spacing3) && K0.DpBridge.dpEquals(this.spacing4, spacingScaleTokens.spacing4) && K0.DpBridge.dpEquals(this.spacing5, spacingScaleTokens.spacing5) && K0.DpBridge.dpEquals(this.spacing6, spacingScaleTokens.spacing6) && K0.DpBridge.dpEquals(this.spacing8, spacingScaleTokens.spacing8) && K0.DpBridge.dpEquals(this.spacing10, spacingScaleTokens.spacing10) && K0.DpBridge.dpEquals(this.spacing12, spacingScaleTokens.spacing12) && K0.DpBridge.dpEquals(this.spacing14, spacingScaleTokens.spacing14) && K0.DpBridge.dpEquals(this.spacing16, spacingScaleTokens.spacing16) && K0.DpBridge.dpEquals(this.spacing20, spacingScaleTokens.spacing20) && K0.DpBridge.dpEquals(this.spacing24, spacingScaleTokens.spacing24) && K0.DpBridge.dpEquals(this.spacing32, spacingScaleTokens.spacing32);
    }

    /**
     * Each field enters exactly once: spacingHalf in the seed, spacing1 through spacing24 in the
     * thirteen nested folds, and spacing32 in the final addition.
     */
    @Override
    public final int hashCode() {
        // Seeded with Float.hashCode(spacingHalf) * 31. Each nested q0.OutlinedHelpers.foldFloatHash folds in the next
        // field outward, through spacing24, and spacing32 is added last. Keep this order matching
        // the fields.
        return Float.hashCode(this.spacing32) + q0.OutlinedHelpers.foldFloatHash(this.spacing24, q0.OutlinedHelpers.foldFloatHash(this.spacing20, q0.OutlinedHelpers.foldFloatHash(this.spacing16, q0.OutlinedHelpers.foldFloatHash(this.spacing14, q0.OutlinedHelpers.foldFloatHash(this.spacing12, q0.OutlinedHelpers.foldFloatHash(this.spacing10, q0.OutlinedHelpers.foldFloatHash(this.spacing8, q0.OutlinedHelpers.foldFloatHash(this.spacing6, q0.OutlinedHelpers.foldFloatHash(this.spacing5, q0.OutlinedHelpers.foldFloatHash(this.spacing4, q0.OutlinedHelpers.foldFloatHash(this.spacing3, q0.OutlinedHelpers.foldFloatHash(this.spacing2, q0.OutlinedHelpers.foldFloatHash(this.spacing1, Float.hashCode(this.spacingHalf) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each h call appends a field and the label of the next one, so labels run one step ahead
        // of values. The final spacing32 goes through K0.DpBridge.dpToString, then ')'.
        StringBuilder builder = new StringBuilder("SpacingScaleTokens(spacingHalf=");
        // The labels passed here and below run from spacing1 to spacing32 in field order; renaming
        // a field means changing its label string as well.
        q0.OutlinedHelpers.appendDp(this.spacingHalf, builder, ", spacing1=");
        q0.OutlinedHelpers.appendDp(this.spacing1, builder, ", spacing2=");
        q0.OutlinedHelpers.appendDp(this.spacing2, builder, ", spacing3=");
        q0.OutlinedHelpers.appendDp(this.spacing3, builder, ", spacing4=");
        q0.OutlinedHelpers.appendDp(this.spacing4, builder, ", spacing5=");
        q0.OutlinedHelpers.appendDp(this.spacing5, builder, ", spacing6=");
        q0.OutlinedHelpers.appendDp(this.spacing6, builder, ", spacing8=");
        q0.OutlinedHelpers.appendDp(this.spacing8, builder, ", spacing10=");
        q0.OutlinedHelpers.appendDp(this.spacing10, builder, ", spacing12=");
        q0.OutlinedHelpers.appendDp(this.spacing12, builder, ", spacing14=");
        q0.OutlinedHelpers.appendDp(this.spacing14, builder, ", spacing16=");
        q0.OutlinedHelpers.appendDp(this.spacing16, builder, ", spacing20=");
        q0.OutlinedHelpers.appendDp(this.spacing20, builder, ", spacing24=");
        q0.OutlinedHelpers.appendDp(this.spacing24, builder, ", spacing32=");
        // spacing32 has no following label to carry, so it is formatted directly, and the closing
        // ')' balances the opening bracket in the initial label.
        return builder.append(K0.DpBridge.dpToString(this.spacing32)).append(')').toString();
    }
}
