// One synchronisation session of SynchronisationService (its status store): the state of the
// dienst it sends to the watch, started and stopped by the synchroniser.
package app.sync2

import app.logging.EventLoggerFactory
import app.logging.api.AppLoggerApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the [SyncState] of one service. Running the dienst's activiteiten (a sync handler per
 * activiteit, the train countdown) is not part of this session yet: [start] records and logs the
 * dienst.
 *
 * @param stopSynchronisation stops the service (SynchronisationService.clearSubscriptionsAndStop).
 */
class SynchronisationSession(
    initialState: SyncState?,
    private val stopSynchronisation: () -> Unit,
    loggingFactory: EventLoggerFactory,
) {
    private val logger: AppLoggerApi = loggingFactory.getFactoryByKClass(SynchronisationSession::class)

    private val mutableState = MutableStateFlow(initialState)

    /** The current state; null until a dienst is known. */
    val state: StateFlow<SyncState?> = mutableState.asStateFlow()

    /** Stores the new state. */
    fun update(state: SyncState) {
        mutableState.value = state
    }

    /** Starts on the stored state: a dienst is logged as running; without one nothing starts. */
    fun start() {
        when (val current = mutableState.value) {
            is AvailableState -> logger.info { "[running] Dienst is ${current.dienst}" }
            null -> logger.info { "No dienst to synchronise" }
        }
    }

    /** Ends the synchronisation: the service stops. */
    fun stop() {
        stopSynchronisation()
    }
}
