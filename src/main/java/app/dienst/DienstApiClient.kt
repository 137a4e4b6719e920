/*
 * Fetches the current dienst over HTTP and turns the response into a DienstLookupResult.
 * fetchDienst maps status codes and exceptions to that result and logs anything unexpected.
 * process reuses it to build a SyncState after an update arrives.
 */
package app.dienst

import app.data.http.ApiHttpClient
import app.data.http.ConstantFactory
import app.logging.AppLogger
import app.sync2.AvailableState
import app.sync2.SyncState
import kotlinx.coroutines.flow.MutableSharedFlow
import lookup.DienstFound
import lookup.DienstIdleResult
import lookup.DienstLookupResult
import lookup.DienstNotFoundResult
import app.logging.api.AppLoggerApi
import network.ApiException

class DienstApiClient(
    private val httpClient: ApiHttpClient, logger: AppLogger
) {
    private val logger: AppLoggerApi = logger
    /** Each push message that the dienst changed (FirebaseMessagingServiceImpl emits into it). */
    val dienstUpdates = MutableSharedFlow<Unit>()

    /**
     * Haal dienst op
     */
    suspend fun fetchDienst(): DienstLookupResult {
        return try {
            val result = httpClient.getDienst()
            // Only 204 gives DienstIdleResult; a 200 with no body ends as not found, just like an
            // error code, so callers cannot tell those cases apart.
            when (result.response.code) {
                200 -> {
                    val dienst = result.body
                    if (dienst != null) {
                        DienstFound(dienst)
                    } else {
                        DienstNotFoundResult
                    }
                }

                204 -> DienstIdleResult
                else -> {
                    logger.severe(ApiErrorMessage(result, 0))
                    DienstNotFoundResult
                }
            }
        } catch (e: ApiException) {
            logger.error(e, ConstantFactory(3))
            DienstNotFoundResult
        } catch (e: Exception) {
            logger.error(e, ConstantFactory(4))
            DienstNotFoundResult
        }
    }

    /** The dienst's state after an update: the dienst fetched again, or null when there is none. */
    suspend fun process(update: Any?): SyncState? =
        (fetchDienst() as? DienstFound)?.let { AvailableState(it.dienst) }
}
