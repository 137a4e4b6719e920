// The sync handler of a running synchronisation session: it follows the dienst's states
// (flowSource; SyncCollectCoroutine / SyncStateCoroutine), stores each in the session, and for an
// available dienst runs the handler of each activiteit that has not ended, in turn
// (SyncLaunchCoroutine). When none is left, awaiter completes and finish ends the session.
package app.sync2

import app.logging.api.AppLoggerApi
import app.syncmessages.SyncLogMessage
import domain.dienst.DienstActiviteitFinder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import updates.DienstUpdated
import updates.DisplayUpdater

class SyncHandler(
    val flowSource: Flow<SyncState>,
    val stateStore: SynchronisationSession,
    private val finder: DienstActiviteitFinder,
    private val handlerFactory: SyncHandlerFactory,
    private val displayUpdater: DisplayUpdater,
    private val onFinished: () -> Unit,
    val logger: AppLoggerApi,
) {
    /** Completes when the dienst has no activiteit left to synchronise. */
    val awaiter: CompletableJob = Job()

    /**
     * Shows [state]'s dienst on the watch and runs its activiteiten that have not ended, each until
     * its end. A newer state cancels this (collectLatest) and starts over on the new dienst.
     */
    suspend fun process(state: AvailableState) {
        displayUpdater.updateDienst(DienstUpdated(state.dienst.sleutel))
        while (true) {
            val activiteit = finder.findNextActiviteit(state.dienst.activiteiten) ?: break
            logger.info(SyncLogMessage(0, activiteit))
            handlerFactory.create(activiteit).run()
            logger.info(SyncLogMessage(1, activiteit))
        }
        logger.info(SyncLogMessage(2, state.dienst))
        awaiter.complete()
    }

    /** The dienst is done: the session ends and the service stops. */
    fun finish() {
        logger.info(SyncLogMessage(3, stateStore.state.value))
        onFinished()
    }
}
