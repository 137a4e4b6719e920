// Triggers the terugteller (the departure countdown) on the watch: for the current stop of a
// train ride, an alarm through the awaitable alarm goes off a minute before the departure, then
// "/TRIGGER_AFTELLER" with the stop goes to the watch; then the next stop's departure.
package app.countdown

import app.logging.api.AppLoggerApi
import app.dienst.util.DienstUtils
import app.syncmessages.SyncLogMessage
import app.transit.util.TransitFactory
import app.transit.util.currentTime
import app.transit.util.findActiveStop
import briberia.Briberia
import briberia.HasVertrektijd
import briberia.RijdendBriberia
import briberia.BriberiaStop
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import updates.DisplayUpdater

class CountdownProducer {
    lateinit var stopProvider: TransitFactory
    lateinit var dateTimeProvider: TransitFactory
    lateinit var logger: AppLoggerApi
    lateinit var awaitableAlarm: AwaitableAlarm
    lateinit var displayUpdater: DisplayUpdater

    /** The departure last triggered, so that a newer version of the ride does not trigger it again. */
    private var triggered: Pair<String, OffsetDateTime>? = null

    /** Triggers the terugteller before each departure of [briberia] from its current stop on. */
    suspend fun produce(briberia: Briberia) {
        if (briberia !is RijdendBriberia) return
        while (true) {
            val nu = dateTimeProvider.currentTime()
            val stop = stopProvider.findActiveStop(briberia, nu) ?: return
            if (stop !is HasVertrektijd) return
            val vertrek = stop.vertrektijd.tijdInclVertraging
            val departure = stop.locatieAfkorting to vertrek
            if (vertrek > nu && triggered != departure) {
                logger.info(SyncLogMessage(5, stop.locatieAfkorting))
                awaitableAlarm.await(vertrek.minusSeconds(TERUGTELLER_SECONDS))
                trigger(stop)
                triggered = departure
            }
            val expiry = DienstUtils.computeExpiryTime(stop)
            val wait = Duration.between(dateTimeProvider.currentTime(), expiry).toMillis()
            if (wait > 0) delay(wait + 1)
        }
    }

    private suspend fun trigger(stop: BriberiaStop) {
        logger.info(SyncLogMessage(8, stop.locatieAfkorting))
        displayUpdater.platformWearableService.sender.send("/TRIGGER_AFTELLER" to stop.locatieAfkorting.toByteArray())
    }

    private companion object {
        /** The terugteller starts at most this long before the departure (ActiviteitTrackingServiceImpl). */
        const val TERUGTELLER_SECONDS = 60L
    }
}
