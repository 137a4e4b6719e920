/*
 * The static initializer builds the shared INSTANCE and a defaultToken that wraps
 * b0.ColorBridge.unspecifiedColor as a constant LongToken.
 */
package app.theme.tokens;

public final class DesignTokens {
    public static final DesignTokens INSTANCE;
    public static final ConstantLongToken defaultToken;

    static {
        DesignTokens tokenOwner = new DesignTokens();
        INSTANCE = tokenOwner;

        defaultToken = new ConstantLongToken(b0.ColorBridge.unspecifiedColor);
    }
}
