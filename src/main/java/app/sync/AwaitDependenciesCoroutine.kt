/*
 * Fetches the wearable service from the synchronisation service's dependencies and suspends while
 * it collects updates.
 */
package app.sync

import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class AwaitDependenciesCoroutine(private val service: SynchronisationService) {

    suspend fun run() {
        val wearableService = service.dependencies.wearableService.value
        wearableService.collectUpdates()
    }
}
