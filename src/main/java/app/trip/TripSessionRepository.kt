/*
 * Supplies access tokens for a fixed list of scopes by silent acquisition through the auth
 * contract, with each attempt capped at ten seconds. load calls fetchWithRetry, which maps each
 * result: success yields its token, unavailable yields the fallback, and expiry goes to the
 * expired-authentication notifier. Every path other than success ends in the shared fallback
 * token.
 */
package app.trip

import app.logging.CompositeLoggerFactory
import app.model.AccessToken
import app.model.AuthContract
import app.model.AuthResult
import app.model.SessionRepository
import auth.LogMessageSupplier
import java.time.Instant
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

class TripSessionRepository(
    private val service: AuthContract,
    private val expiredAuthenticationHandler: ExpiredAuthenticationNotifier,
    featureLoggingFactory: CompositeLoggerFactory,
    private val scopes: List<String>
)
 : SessionRepository {
    // A timeout or error is retried once; the second failure falls back to an empty token.
    suspend fun fetchWithRetry(
        isRetry: Boolean
    ): AccessToken =
        when (val result: AuthResult? = withTimeoutOrNull(10.seconds) { service.acquireTokenSilent(selected = scopes) }) {
            is AuthResult.Success -> result.accessToken
            AuthResult.Unavailable -> {
                logger.warn { LogMessageSupplier(7)() }
                DEFAULT_RESULT
            }
            AuthResult.Expired -> {
                logger.warn { LogMessageSupplier(8)() }
                handleExpiredAuthentication()
            }
            is AuthResult.Error, null -> if (isRetry) {
                logger.severe { LogMessageSupplier(10)() }
                DEFAULT_RESULT
            } else {
                logger.warn { LogMessageSupplier(9)() }
                // Recursion is at most one level deep, because the retry passes isRetry = true.
                fetchWithRetry(isRetry = true)
            }
        }

    override suspend fun load(): AccessToken = fetchWithRetry(isRetry = false)

    /**
     * Waits for the notifier's handle call, then returns the fallback token rather than a new one.
     */
    suspend fun handleExpiredAuthentication(): AccessToken =
        when (this.expiredAuthenticationHandler.handle()) {
            HandlerResult.Handled -> {
                logger.warn { LogMessageSupplier(11)() }
                DEFAULT_RESULT
            }
        }

    private val logger = featureLoggingFactory.getLogger(TripSessionRepository::class)

    private companion object {
        @JvmField val DEFAULT_RESULT =
            AccessToken(
                scopes = emptyList(),
                token = "",
                validBefore = Instant.EPOCH
            )
    }
}
