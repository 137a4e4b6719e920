// One synchronisation session of SynchronisationService (its status store): the state of the
// dienst it sends to the watch, and, once started, the sync handler that follows the dienst and
// runs its activiteiten one after another.
package app.sync2

import app.logging.CompositeLoggerFactory
import app.logging.api.AppLoggerApi
import domain.dienst.DienstActiviteitFinder
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import updates.DienstCleared

/**
 * Holds the [SyncState] of one service and runs the synchronisation of its dienst.
 *
 * @param stopSynchronisation stops the service (SynchronisationService.clearSubscriptionsAndStop).
 */
class SynchronisationSession(
    private val dienstActiviteitFinder: DienstActiviteitFinder,
    initialState: SyncState?,
    private val handlerFactory: SyncHandlerFactory,
    private val synchronisationSupport: SynchronisationSupport,
    private val stopSynchronisation: () -> Unit,
    loggingFactory: CompositeLoggerFactory,
) {
    private val logger: AppLoggerApi = loggingFactory.getLogger(SynchronisationSession::class)

    private val mutableState = MutableStateFlow(initialState)

    /** The current state; null until a dienst is known. */
    val state: StateFlow<SyncState?> = mutableState.asStateFlow()

    /** Stores the new state. */
    fun update(state: SyncState) {
        mutableState.value = state
    }

    /**
     * Runs the synchronisation of the stored dienst, and of each newer version of it that a push
     * message brings, until its last activiteit has ended (then the service stops) or the caller
     * is cancelled. Either way the watch display of the dienst is cleared at the end. Without a
     * dienst nothing starts.
     */
    suspend fun start() {
        val initial = mutableState.value ?: return logger.info { "No dienst to synchronise" }
        if (initial is AvailableState) logger.info { "[running] Dienst is ${initial.dienst}" }
        val handler = SyncHandler(
            flowSource = synchronisationSupport.states(initial),
            stateStore = this,
            finder = dienstActiviteitFinder,
            handlerFactory = handlerFactory,
            displayUpdater = synchronisationSupport.displayUpdater,
            onFinished = ::stop,
            logger = logger,
        )
        try {
            handler.syncLaunch()
        } finally {
            withContext(NonCancellable) { synchronisationSupport.displayUpdater.updateDienst(DienstCleared) }
        }
    }

    /** Ends the synchronisation: the service stops. */
    fun stop() {
        stopSynchronisation()
    }
}
