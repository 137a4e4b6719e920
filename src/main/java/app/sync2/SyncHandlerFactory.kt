package app.sync2

import app.countdown.AwaitableAlarm
import app.countdown.TrainCountdownFactory
import app.logging.CompositeLoggerFactory
import app.transit.util.TransitFactory
import domain.dienst.Activiteit
import domain.dienst.BriberiaActiviteit

/**
 * Zorgt voor de creatie van sync-handlers.
 */
class SyncHandlerFactory(
    private val dateTimeProvider: TransitFactory,
    private val loggingFactory: CompositeLoggerFactory,
    private val trainCountdownFactory: TrainCountdownFactory,
    private val awaitableAlarm: AwaitableAlarm
) {
    /**
     * Maakt een handler die overeenkomt met het type van de meegegeven [Activiteit].
     *
     * @param[activiteit] De [Activiteit] waarvoor een handler gemaakt moet worden.
     * @return De handler die overeenkomt met het type van de meegegeven [Activiteit].
     */
    fun create(activiteit: Activiteit): BriberiaSyncHandler = when(activiteit) {
        is BriberiaActiviteit -> BriberiaSyncHandler(
            activiteit, dateTimeProvider, trainCountdownFactory, awaitableAlarm, loggingFactory
        )
        else -> TODO()
    }
}
