/*
 * Immutable value holding four corner-radius floats: sm, default, lg and full. equals compares
 * them pairwise with K0.DpBridge.dpEquals, hashCode chains them in declaration order, and toString
 * prints each with its label.
 */
package app.theme.tokens;

public final class BorderRadiusTokens {
    public final float sm;
    public final float defaultRadius;
    public final float lg;
    public final float full;

    public BorderRadiusTokens(float sm, float defaultRadius, float lg, float full) {
        this.sm = sm;
        this.defaultRadius = defaultRadius;
        this.lg = lg;
        this.full = full;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderRadiusTokens borderRadiusTokens)) {
            return false;
        }
        return K0.DpBridge.dpEquals(this.sm, borderRadiusTokens.sm) && K0.DpBridge.dpEquals(this.defaultRadius, borderRadiusTokens.defaultRadius) && K0.DpBridge.dpEquals(this.lg, borderRadiusTokens.lg) && K0.DpBridge.dpEquals(this.full, borderRadiusTokens.full);
    }

    @Override
    public final int hashCode() {
        // sm seeds the chain as Float.hashCode(sm) * 31, defaultRadius and lg are folded in by the
        // nested foldFloatHash calls, and full is added last; a new field needs a place here and
        // in equals.
        return Float.hashCode(this.full) + q0.OutlinedHelpers.foldFloatHash(this.lg, q0.OutlinedHelpers.foldFloatHash(this.defaultRadius, Float.hashCode(this.sm) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BorderRadiusTokens(sm=");
        // Each appendDp call gets a value plus the next field's label, so full, with no label
        // after it, is appended by itself before ')'.
        q0.OutlinedHelpers.appendDp(this.sm, builder, ", default=");
        q0.OutlinedHelpers.appendDp(this.defaultRadius, builder, ", lg=");
        q0.OutlinedHelpers.appendDp(this.lg, builder, ", full=");
        return builder.append(K0.DpBridge.dpToString(this.full)).append(')').toString();
    }
}
