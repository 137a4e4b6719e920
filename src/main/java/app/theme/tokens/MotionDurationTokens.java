/*
 * Stateless value type with fixed durations 300, 400 and 500. Every instance equals every other,
 * and the hash is built only from those three constants, so all instances share one hash and print
 * the same string.
 */
package app.theme.tokens;

public final class MotionDurationTokens {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionDurationTokens)) {
            return false;
        }
        MotionDurationTokens motionDurationTokens = (MotionDurationTokens) obj;
        motionDurationTokens.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(500) + A.OutlinedHelpers.foldIntHash(400, Integer.hashCode(300) * 31, 31);
    }

    @Override
    public final String toString() {
        return "MotionDurationTokens(short=300, medium=400, long=500)";
    }
}
