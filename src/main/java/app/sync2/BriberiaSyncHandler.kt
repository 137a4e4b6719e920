// The handler of a train-ride activiteit: runs the countdown of its train ride, on its traject,
// from now until the activiteit ends (by the clock it is given), then stops it.
package app.sync2

import app.countdown.AwaitableAlarm
import app.countdown.TrainCountdownFactory
import app.logging.CompositeLoggerFactory
import app.logging.api.AppLoggerApi
import app.transit.util.TransitFactory
import app.transit.util.currentTime
import auth.LogMessageSupplier
import briberia.TrajectSummary
import domain.dienst.BriberiaActiviteit
import java.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BriberiaSyncHandler(
    private val activiteit: BriberiaActiviteit,
    private val dateTimeProvider: TransitFactory,
    private val trainCountdownFactory: TrainCountdownFactory,
    private val awaitableAlarm: AwaitableAlarm,
    loggingFactory: CompositeLoggerFactory,
) {
    private val logger: AppLoggerApi = loggingFactory.getLogger(BriberiaSyncHandler::class)

    /** Returns when the activiteit has ended; a failing countdown is logged and ends it early. */
    suspend fun run() {
        try {
            val presenter = trainCountdownFactory.create(
                activiteit.briberiaRef,
                TrajectSummary(activiteit.van, activiteit.tot),
            )
            coroutineScope {
                val countdown = launch { presenter.run() }
                awaitEnd()
                countdown.cancel()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(e, LogMessageSupplier(6))
            awaitEnd()
        } finally {
            // A wait the countdown left on the alarm belongs to this activiteit.
            awaitableAlarm.completion?.cancel()
        }
    }

    private suspend fun awaitEnd() {
        val millis = Duration.between(dateTimeProvider.currentTime(), activiteit.eind).toMillis()
        if (millis > 0) delay(millis + 1)
    }
}
