package auth;

import app.layout.HashUtils;

/**
 * Configuration for authentication telemetry: tracking is enabled for sign-in usage,
 * access token failures and sign-out usage, and disabled for access token successes.
 */
public final class TelemetryConfiguration {

    /**
     * The class has no fields, so any two instances are equal and only the type is checked.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from constants, so every instance hashes alike, consistent with equals.
        int hash = HashUtils.combine(HashUtils.combine(Boolean.hashCode(true) * 31, false, 31), true, 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return "Configuration(trackSignInUsage=true, trackGetAccessTokenSuccess=false, trackGetAccessTokenFailure=true, trackSignOutUsage=true)";
    }
}
