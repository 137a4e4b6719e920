package app.sync2

import app.dienst.DienstApiClient
import app.dienst.SubscriptionManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Gaat na een fout verder met de updates van [source], waarbij bij de start opnieuw
 * geabonneerd wordt via [subscriptionManager].
 */
suspend fun FlowCollector<Any?>.syncFlowCoroutine(
    source: DienstApiClient,
    target: DienstApiClient,
    subscriptionManager: SubscriptionManager
) {
    // Resubscribes before the first update and unsubscribes when the flow ends for any reason,
    // including error or cancellation; each update is emitted as target.process's result.
    emitAll(
        source.dienstUpdates
            .onStart { subscriptionManager.syncRepositoryCoroutine() }
            .onCompletion { subscriptionManager.unsubscribeDienst() }
            .map { target.process(it) }
    )
}
