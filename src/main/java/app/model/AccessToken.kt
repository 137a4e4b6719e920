package app.model

import java.time.Instant

/**
 * An access token, the scopes it grants and the moment before which it is valid.
 */
data class AccessToken(val scopes: List<String>, val token: String, val validBefore: Instant)
