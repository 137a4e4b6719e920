/*
 * A LongToken whose getValue always returns the long fixed at construction.
 */
package app.theme.tokens;

public final class ConstantLongToken implements LongToken {
    public final long value;

    public ConstantLongToken(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
