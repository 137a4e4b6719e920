/*
 * Immutable pair of floats, a minimum touch-target size and a minimum margin. equals compares them
 * with K0.DpBridge.dpEquals, hashCode computes Float.hashCode(size) * 31 + Float.hashCode(margin),
 * and toString labels both.
 */
package app.theme.tokens;

public final class SpacingAccessibilityTokens {
    public final float minTouchTargetSize;
    public final float minTouchTargetMargin;

    /**
     * Stores both values as given, with no range check, so negative or NaN values are kept
     * unchanged.
     */
    public SpacingAccessibilityTokens(float minTouchTargetSize, float minTouchTargetMargin) {
        this.minTouchTargetSize = minTouchTargetSize;
        this.minTouchTargetMargin = minTouchTargetMargin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacingAccessibilityTokens spacingAccessibilityTokens)) {
            return false;
        }
        // Both floats are compared with K0.DpBridge.dpEquals rather than ==. Keep these two fields in step
        // with hashCode below.
        return K0.DpBridge.dpEquals(this.minTouchTargetSize, spacingAccessibilityTokens.minTouchTargetSize) && K0.DpBridge.dpEquals(this.minTouchTargetMargin, spacingAccessibilityTokens.minTouchTargetMargin);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minTouchTargetMargin) + (Float.hashCode(this.minTouchTargetSize) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpacingAccessibilityTokens(minTouchTargetSize=");
        // appendDp writes the size and then the margin's label; the margin value itself is
        // appended afterwards, followed by ')'.
        q0.OutlinedHelpers.appendDp(this.minTouchTargetSize, builder, ", minTouchTargetMargin=");
        return builder.append(K0.DpBridge.dpToString(this.minTouchTargetMargin)).append(')').toString();
    }
}
