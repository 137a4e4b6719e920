/*
 * Begins synchronising a dienst. It first emits a started event on the shared state flow, then
 * builds a session from the service's dependencies, with the dienst wrapped as the available
 * initial state. Finally it stores the session on the service and starts it.
 */
package app.sync

import app.sync2.AvailableState
import app.sync2.SynchronisationSession
import domain.dienst.Dienst
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class StartSynchronisationCoroutine(
        private val dienstName: String,
        private val service: SynchronisationService,
        private val dienst: Dienst
) {

    suspend fun run() {
        SynchronisationService.synchronisationState.emit(SynchronisationStarted(dienstName))
        val dependencies = service.dependencies
        val dienstActiviteitFinder = dependencies.dienstActiviteitFinder.value
        val initialState = AvailableState(dienst)
        val handlerFactory = dependencies.syncHandlerFactory.value
        val synchronisationSupport = dependencies.synchronisationSupport.value

        val statusStore = SynchronisationSession(
                dienstActiviteitFinder,
                initialState,
                handlerFactory,
                synchronisationSupport,
                service::clearSubscriptionsAndStop,
                dependencies.featureLoggingFactory
        )

        // Assigned before start(), so the service already holds the session once it runs.
        service.statusStore = statusStore
        statusStore.start()
    }
}
