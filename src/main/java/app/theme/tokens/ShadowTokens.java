package app.theme.tokens;

public final class ShadowTokens {
    public final float elevated1;
    public final float elevated2;
    public final float elevated3;

    public ShadowTokens(float elevated1, float elevated2, float elevated3) {
        this.elevated1 = elevated1;
        this.elevated2 = elevated2;
        this.elevated3 = elevated3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowTokens shadowTokens)) {
            return false;
        }
        // Floats are compared with K0.DpBridge.dpEquals, not ==; hashCode covers the same three fields.
        return K0.DpBridge.dpEquals(this.elevated1, shadowTokens.elevated1) && K0.DpBridge.dpEquals(this.elevated2, shadowTokens.elevated2) && K0.DpBridge.dpEquals(this.elevated3, shadowTokens.elevated3);
    }

    @Override
    public final int hashCode() {
        // Order is elevated1, then elevated2, then elevated3; the seed is
        // Float.hashCode(elevated1) * 31.
        return Float.hashCode(this.elevated3) + q0.OutlinedHelpers.foldFloatHash(this.elevated2, Float.hashCode(this.elevated1) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShadowTokens(elevated1=");
        // Each appendDp call gets a field and the label of the following field; the last value is
        // appended separately.
        q0.OutlinedHelpers.appendDp(this.elevated1, builder, ", elevated2=");
        q0.OutlinedHelpers.appendDp(this.elevated2, builder, ", elevated3=");
        return builder.append(K0.DpBridge.dpToString(this.elevated3)).append(')').toString();
    }
}
