// Creates the synchronisation session of each SynchronisationService instance and keeps the
// latest one, which the synchroniser starts.
package app.sync2

import app.logging.EventLoggerFactory
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class SynchronisationSessionFactory(private val loggingFactory: EventLoggerFactory) {
    /** The session of the latest service, or null before any service was created. */
    @Volatile
    var current: SynchronisationSession? = null
        private set

    /** A session without a dienst whose stop stops [service]. */
    fun create(service: SynchronisationService): SynchronisationSession =
        SynchronisationSession(null, service::clearSubscriptionsAndStop, loggingFactory).also { current = it }
}
