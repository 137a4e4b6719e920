// The train ride a countdown follows: each version of the ride from the backend, cut to the
// crew member's traject (from its departure to its arrival stop) and without the cancelled stops,
// which the stop provider must not be given.
package app.countdown

import app.logging.api.AppLoggerApi
import app.syncmessages.SyncLogMessage
import briberia.Briberia
import briberia.RijdendBriberia
import briberia.TrajectSummary
import briberia.VervallenStop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TrainCountdownSession(
    currentBriberiaFlow: Flow<Briberia>,
    trajectSummary: TrajectSummary,
    logger: AppLoggerApi,
) : Flow<Briberia> by currentBriberiaFlow.map({ onTraject(it, trajectSummary, logger) })

private fun onTraject(briberia: Briberia, traject: TrajectSummary, logger: AppLoggerApi): Briberia {
    if (briberia !is RijdendBriberia) return briberia
    val stops = briberia.stops.filter { it !is VervallenStop }
    val van = stops.indexOfFirst { it.locatieAfkorting == traject.vertrekLocatieAfkorting }
    val tot = stops.indexOfLast { it.locatieAfkorting == traject.aankomstLocatieAfkorting }
    val trajectStops = if (van >= 0 && tot >= van) {
        stops.subList(van, tot + 1)
    } else {
        logger.warn(SyncLogMessage(9, traject))
        stops
    }
    return RijdendBriberia(briberia.treinnummer, briberia.datum, trajectStops, briberia.type, briberia.identificatie)
}
