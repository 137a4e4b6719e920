// Starts a synchronisation for SynchronisationService: marks it started, fetches the dienst and
// starts the service's session on it.
package app.sync

import app.dienst.DienstOk
import app.dienst.DienstApiClient
import app.dienst.DienstRepository
import app.logging.api.AppLoggerApi
import app.sync2.AvailableState
import app.sync2.SynchronisationSessionFactory
import auth.LogMessageSupplier
import domain.dienst.Dienst
import domain.dienst.Dienstsleutel
import lookup.DienstFound
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class Synchroniser(
    private val dienstService: DienstApiClient,
    private val opgezochteDienstService: DienstRepository,
    private val sessions: SynchronisationSessionFactory,
    private val logger: AppLoggerApi,
) {
    /** Synchronises the user's own dienst, named [dienst]. */
    suspend fun synchronise(dienst: String) {
        logger.info(LogMessageSupplier(2))
        SynchronisationService.scope.emit(SynchronisationStarted(dienst))
        val result = dienstService.fetchDienst()
        start((result as? DienstFound)?.dienst, result)
        logger.info(LogMessageSupplier(3))
    }

    /** Synchronises the dienst named [dienst] that was looked up with [zoekOpties]. */
    suspend fun synchroniseOpgezocht(dienst: String, zoekOpties: Dienstsleutel) {
        logger.info(LogMessageSupplier(4))
        SynchronisationService.scope.emit(SynchronisationStarted(dienst))
        val result = opgezochteDienstService.loadDienst(zoekOpties)
        start((result as? DienstOk)?.dienst, result)
        logger.info(LogMessageSupplier(5))
    }

    /** Starts the service's session on [dienst]; without a dienst the synchronisation stops. */
    private fun start(dienst: Dienst?, result: Any) {
        val session = sessions.current ?: return logger.warn { "No synchronisation session" }
        if (dienst == null) {
            logger.warn { "No dienst to synchronise: $result" }
            session.stop()
        } else {
            session.update(AvailableState(dienst))
            session.start()
        }
    }
}
