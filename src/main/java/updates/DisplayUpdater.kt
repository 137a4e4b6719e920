package updates

import config.JsonConfig
import kotlinx.serialization.json.Json
import watch.display.event.StopInternationaal
import watch.display.event.BriberiaVervallen
import watch.display.event.WatchDisplayEvent
import wearable.PlatformWearableService

class DisplayUpdater(
    val platformWearableService: PlatformWearableService,
) {

    val json: Json = Json(builderAction = JsonConfig(11))

    /**
     * Starts with no briberia, no dienst and the TGV display hidden.
     */
    var briberiaEvent: TreinritEvent = NoBriberia
    var dienstEvent: DienstEvent = NoDienst
    var tgvDisplayEvent: TgvDisplayEvent = TgvDisplayHidden

    /**
     * Rebuilds the whole display from the latest dienst, briberia and TGV state, so every update
     * resends everything.
     */
    suspend fun sendDisplay() {
        // Read once into locals so the when below can smart-cast them; mutable properties cannot
        // be smart-cast.
        val dienst: DienstEvent = dienstEvent
        val briberia: TreinritEvent = briberiaEvent
        val tgvDisplay: TgvDisplayEvent = tgvDisplayEvent

        // The dienst decides first: without a current dienst the briberia state is ignored.
        val event: WatchDisplayEvent = when (dienst) {
            is DienstCleared, NoDienst -> {
                // The briberia state is reset before the empty display is shown
                briberiaEvent = NoBriberia
                WatchDisplayEvent.NoData
            }

            is DienstUpdated -> when (briberia) {
                is BriberiaLoading -> WatchDisplayEvent.NoData
                is NoBriberia -> WatchDisplayEvent.NoData
                is StopUpdated -> WatchDisplayEvent.Updated(briberia.stopUpdate, dienst.currentDienst, tgvDisplay is TgvDisplayShown)
                is BriberiaCancelled -> BriberiaVervallen(briberia.briberiaId, dienst.currentDienst)
                is InternationalStop -> StopInternationaal(briberia.briberiaId, dienst.currentDienst)
            }

            is DienstLoading -> WatchDisplayEvent.NoData
        }

        // Serialized to JSON, then sent as UTF-8 bytes under the "/UPDATE_DISPLAY" key.
        val payload = json.encodeToString(WatchDisplayEvent.serializer(), event)
            .toByteArray(Charsets.UTF_8)
        val message = Pair("/UPDATE_DISPLAY", payload)

        platformWearableService.sender.send(message)
    }

    suspend fun updateBriberia(
        event: TreinritEvent,
    ) {
        // Set before sending so sendDisplay picks up the new event.
        briberiaEvent = event
        sendDisplay()
    }

    suspend fun updateDienst(
        event: DienstEvent,
    ) {
        dienstEvent = event
        sendDisplay()
    }
}
