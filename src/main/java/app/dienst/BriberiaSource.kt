// The train rides for the countdown: [get] fetches a ride from the backend (null when it can't be
// had), and [briberiaUpdates] are the push messages that a ride changed (FirebaseMessagingServiceImpl
// emits them into it). The container passes one to TrainCountdownFactory as both
// its briberia provider and its update receiver.
package app.dienst

import app.data.http.ApiHttpClient
import app.logging.api.AppLoggerApi
import briberia.Briberia
import briberia.BriberiaIdentificatie
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow

class BriberiaSource(
    private val httpClient: ApiHttpClient,
    private val logger: AppLoggerApi,
) {
    /** Rides that changed, as push messages announce them. */
    val briberiaUpdates = MutableSharedFlow<BriberiaIdentificatie>(extraBufferCapacity = 16)

    /** The ride [identificatie], or null when the backend has none or fails. */
    suspend fun get(identificatie: BriberiaIdentificatie): Briberia? = try {
        val result = httpClient.getBriberia(identificatie)
        when (result.response.code) {
            200 -> result.body ?: null.also { logger.warn { "No body for $identificatie" } }
            else -> null.also { logger.warn { "Fetching $identificatie failed: HTTP ${result.response.code}" } }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.error(e) { "Fetching $identificatie failed" }
        null
    }
}
