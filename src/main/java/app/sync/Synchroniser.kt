// Starts a synchronisation for SynchronisationService: marks it started, fetches the dienst and
// runs a session on it in the service (StartSynchronisationCoroutine); without a dienst the
// service stops.
package app.sync

import app.dienst.DienstOk
import app.dienst.DienstApiClient
import app.dienst.DienstRepository
import app.logging.api.AppLoggerApi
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
    /** Synchronises the user's own dienst, named [dienst]; returns when the synchronisation ends. */
    suspend fun synchronise(dienst: String) {
        logger.info(LogMessageSupplier(2))
        SynchronisationService.synchronisationState.emit(SynchronisationStarted(dienst))
        val result = dienstService.fetchDienst()
        start(dienst, (result as? DienstFound)?.dienst, result)
        logger.info(LogMessageSupplier(3))
    }

    /** Synchronises the dienst named [dienst] that was looked up with [zoekOpties]. */
    suspend fun synchroniseOpgezocht(dienst: String, zoekOpties: Dienstsleutel) {
        logger.info(LogMessageSupplier(4))
        SynchronisationService.synchronisationState.emit(SynchronisationStarted(dienst))
        val result = opgezochteDienstService.loadDienst(zoekOpties)
        start(dienst, (result as? DienstOk)?.dienst, result)
        logger.info(LogMessageSupplier(5))
    }

    /** Runs a session on [dienst] in the latest service; without a dienst the service stops. */
    private suspend fun start(name: String, dienst: Dienst?, result: Any) {
        val service = sessions.service ?: return logger.warn { "No synchronisation service" }
        if (dienst == null) {
            logger.warn { "No dienst to synchronise: $result" }
            service.clearSubscriptionsAndStop()
        } else {
            StartSynchronisationCoroutine(name, service, dienst).run()
        }
    }
}
