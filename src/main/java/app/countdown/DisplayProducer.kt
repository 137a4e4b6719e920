// Keeps the watch display on the current stop of a train ride: the stop provider picks the stop
// at the provider's time, the display updater sends it, and the display is worked out again each
// time the current stop can change (an arrival, or a departure's expiry).
package app.countdown

import app.logging.api.AppLoggerApi
import app.dienst.util.DienstUtils
import app.syncmessages.SyncLogMessage
import app.transit.util.TransitFactory
import app.transit.util.currentTime
import app.transit.util.findActiveStop
import briberia.Briberia
import briberia.HasAankomsttijd
import briberia.HasVertrektijd
import briberia.InternationaalAankomst
import briberia.InternationaalTussen
import briberia.InternationaalVertrek
import briberia.RijdendBriberia
import briberia.BriberiaStop
import briberia.VervallenBriberia
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import updates.BriberiaCancelled
import updates.BriberiaLoading
import updates.DisplayUpdater
import updates.InternationalStop
import updates.NoBriberia
import updates.StopUpdated
import updates.TreinritEvent
import watch.display.event.StopUpdate

class DisplayProducer {
    lateinit var stopProvider: TransitFactory
    lateinit var dateTimeProvider: TransitFactory
    lateinit var updater: DisplayUpdater
    lateinit var logger: AppLoggerApi

    /** The ride is being loaded. */
    suspend fun loading() {
        updater.updateBriberia(BriberiaLoading)
    }

    /** Shows [briberia] on the watch; for a running ride this lasts until its last stop has passed. */
    suspend fun produce(briberia: Briberia) {
        when (briberia) {
            is VervallenBriberia -> updater.updateBriberia(BriberiaCancelled(briberia.identificatie))
            is RijdendBriberia -> while (true) {
                val nu = dateTimeProvider.currentTime()
                val stop = stopProvider.findActiveStop(briberia, nu)
                logger.debug(SyncLogMessage(7, stop?.locatieAfkorting))
                updater.updateBriberia(event(briberia, stop))
                val next = nextChange(briberia, nu) ?: return
                delay(Duration.between(nu, next).toMillis() + 1)
            }
        }
    }

    private fun event(rit: RijdendBriberia, stop: BriberiaStop?): TreinritEvent = when (stop) {
        null -> NoBriberia
        is InternationaalVertrek, is InternationaalTussen, is InternationaalAankomst -> InternationalStop(rit.identificatie)
        else -> StopUpdated(StopUpdate(rit.identificatie, stop, rit.type))
    }

    /** The first moment after [nu] at which the current stop of [rit] can change, if any. */
    private fun nextChange(rit: RijdendBriberia, nu: OffsetDateTime): OffsetDateTime? =
        rit.stops.flatMap { stop ->
            listOfNotNull(
                (stop as? HasAankomsttijd)?.aankomsttijd?.tijdInclVertraging,
                (stop as? HasVertrektijd)?.let { DienstUtils.computeExpiryTime(it) },
            )
        }.filter { it > nu }.minOrNull()
}
