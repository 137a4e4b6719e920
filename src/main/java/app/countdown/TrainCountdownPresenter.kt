/*
 * Runs a countdown presenter by launching TripLoadContinuation for it in a child scope, then
 * suspending until the completion deferred is completed.
 */
package app.countdown

import app.logging.api.AppLoggerApi
import app.transit.util.TransitFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TrainCountdownPresenter(
    internal val session: Flow<*>,
    internal val displayProducer: DisplayProducer,
    internal val terugtellerProducer: CountdownProducer,
    private val stopProvider: TransitFactory,
    private val dateTimeProvider: TransitFactory,
    private val awaitableAlarm: AwaitableAlarm,
    private val logger: AppLoggerApi
) :
    CountdownPresenter {
    private val completion = CompletableDeferred<TrainCountdownPresenter?>()

    override suspend fun run() {
        coroutineScope {
            val job = launch(block = TripLoadContinuation(presenter = this@TrainCountdownPresenter))
            this@TrainCountdownPresenter.completion.await()
            // Without this cancel, coroutineScope would keep waiting for the launched job, so run
            // would not return once completion resolves.
            job.cancel()
        }
    }
}
