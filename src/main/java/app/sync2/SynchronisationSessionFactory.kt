// Creates the synchronisation session of each SynchronisationService instance (an idle one, with
// no dienst, until the synchroniser starts one) and keeps the latest service, which the
// synchroniser starts sessions on. It also starts, once, the delivery of the watch messages
// (AwaitDependenciesCoroutine), which outlives the service so that the display sent when the
// service ends still reaches the watch.
package app.sync2

import app.logging.CompositeLoggerFactory
import app.sync.AwaitDependenciesCoroutine
import domain.dienst.DienstActiviteitFinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class SynchronisationSessionFactory(
    private val loggingFactory: CompositeLoggerFactory,
    private val dienstActiviteitFinder: Lazy<DienstActiviteitFinder>,
    private val syncHandlerFactory: Lazy<SyncHandlerFactory>,
    private val synchronisationSupport: Lazy<SynchronisationSupport>,
) {
    /** The latest service, or null before any service was created. */
    @Volatile
    var service: SynchronisationService? = null
        private set

    private val deliveryScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            loggingFactory.getLogger(SynchronisationSessionFactory::class).error(e) { "Watch message delivery failed" }
        },
    )
    private var delivery: Job? = null

    /** A session without a dienst whose stop stops [service]. */
    fun create(service: SynchronisationService): SynchronisationSession {
        this.service = service
        synchronized(this) {
            if (delivery?.isActive != true) {
                delivery = deliveryScope.launch { AwaitDependenciesCoroutine(service).run() }
            }
        }
        return SynchronisationSession(
            dienstActiviteitFinder.value,
            null,
            syncHandlerFactory.value,
            synchronisationSupport.value,
            service::clearSubscriptionsAndStop,
            loggingFactory,
        )
    }
}
