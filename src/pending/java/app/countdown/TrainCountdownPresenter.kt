package app.countdown

import app.transit.util.TransitFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TrainCountdownPresenter(
    private val session: Flow<*>,
    private val displayProducer: DisplayProducer,
    private val terugtellerProducer: CountdownProducer,
    private val stopProvider: TransitFactory,
    private val dateTimeProvider: TransitFactory,
    private val awaitableAlarm: AwaitableAlarm,
    private val logger: AppLoggerApi
) :
    CountdownPresenter {
    /**
     * Completed with null at construction, so every await on it returns without suspending.
     */
    private val scope = CompletableDeferred<TrainCountdownPresenter?>().apply { complete(value = null) }

    override suspend fun run() {
        // coroutineScope keeps run() from returning until the launched job has finished
        // cancelling.
        coroutineScope {
            // The loading job runs until the scope signal is awaited, then is cancelled.
            val job = launch(block = TripLoadContinuation(presenter = this@TrainCountdownPresenter))
            this@TrainCountdownPresenter.scope.await()
            job.cancel()
        }
    }
}
