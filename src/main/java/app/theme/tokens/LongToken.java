/*
 * Contract for a token that yields a single long through getValue.
 */
package app.theme.tokens;

public interface LongToken {
    DesignTokens defaults = DesignTokens.INSTANCE;

    long getValue();
}
