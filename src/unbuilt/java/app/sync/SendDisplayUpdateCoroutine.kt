/*
 * Emits the stopped state, then asks the repository for the active dienst. Only when there is none
 * does it send a clear-display event to the wearable and publish a STOPPED sync state.
 */
package app.sync

import app.model.NoActiveDienst
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import nl.ns.mijnvertrektijd.shared.display.ClearDisplayEvent
import nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent
import wearable.WearableSyncState

class SendDisplayUpdateCoroutine(private val service: SynchronisationService) {

    suspend fun run() {
        SynchronisationService.synchronisationState.emit(SynchronisationStopped)
        val activeDienst = service.dependencies.dienstRepository.fetchActiveDienst()
        if (activeDienst is NoActiveDienst) {
            val networkClient = service.dependencies.networkClient
            // The clear event is encoded with the WatchDisplayEvent serializer and turned into
            // UTF-8 bytes for the message payload.
            val bytes = networkClient.json
                    .encodeToString(WatchDisplayEvent.serializer(), ClearDisplayEvent)
                    .toByteArray()
            networkClient.messageClient.sendMessage("/UPDATE_DISPLAY", bytes)
            val stateClient = service.dependencies.networkClient
            // The state is set before publishSyncState(), so the published value is STOPPED.
            stateClient.syncState = WearableSyncState.STOPPED
            stateClient.publishSyncState()
        }
    }
}
