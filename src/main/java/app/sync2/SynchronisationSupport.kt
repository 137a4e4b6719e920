// What a synchronisation session needs besides its handlers: the dienst's states (the dienst it
// started with, then the dienst fetched again after each push message about it, subscribed to
// the dienst topic while followed; SyncFlowCoroutine) and the watch display.
package app.sync2

import app.dienst.DienstApiClient
import app.dienst.SubscriptionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import updates.DisplayUpdater

class SynchronisationSupport(
    private val dienstService: DienstApiClient,
    private val subscriptionManager: SubscriptionManager,
    val displayUpdater: DisplayUpdater,
) {
    /** [initial], then each new state of the dienst; collecting it keeps the dienst topic subscribed. */
    fun states(initial: SyncState): Flow<SyncState> =
        flow<Any?> { syncFlowCoroutine(dienstService, dienstService, subscriptionManager) }
            .filterIsInstance<SyncState>()
            .onStart { emit(initial) }
}
