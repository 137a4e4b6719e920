// The work of TrainCountdownPresenter.run(), launched as its own job: marks the ride as loading
// on the watch, then, for each version of the ride (the latest wins), keeps the watch display on
// the current stop and triggers the terugteller before each departure.
package app.countdown

import briberia.Briberia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TripLoadContinuation(private val presenter: TrainCountdownPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.displayProducer.loading()
        presenter.session.collectLatest { briberia ->
            briberia as Briberia
            coroutineScope {
                launch { presenter.displayProducer.produce(briberia) }
                launch { presenter.terugtellerProducer.produce(briberia) }
            }
        }
    }
}
