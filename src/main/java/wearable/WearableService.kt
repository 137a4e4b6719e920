// The phone's watch messaging: queues messages for the watch, delivers the queue to the watches,
// and clears the watch display when a synchronisation ends.
package wearable

import android.content.Context
import app.dienst.DienstApiClient
import app.logging.api.AppLoggerApi
import app.sync.LogMessageSupplier
import app.sync.SynchronisationStopped
import app.wearable.WearableSuccess
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import lookup.DienstFound
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import updates.DienstCleared
import updates.DisplayUpdater

class WearableService(
    private val context: Context,
    private val platformWearableService: PlatformWearableService,
    private val displayUpdater: DisplayUpdater,
    private val dienstService: DienstApiClient,
    private val logger: AppLoggerApi,
) {
    /** Queues [bytes] for the watch under [path]; [collectUpdates] delivers it. */
    fun sendMessage(path: String, bytes: ByteArray) {
        platformWearableService.sender.trySend(path to bytes)
    }

    /**
     * The synchronisation has ended: marks it stopped and, when the user has no dienst now, sends
     * the watch the empty display.
     */
    suspend fun sendDisplayUpdate() {
        SynchronisationService.synchronisationState.emit(SynchronisationStopped)
        if (dienstService.fetchDienst() !is DienstFound) {
            displayUpdater.updateDienst(DienstCleared)
        }
    }

    /** Delivers the queued messages, as they come, to every watch; returns only when cancelled. */
    suspend fun collectUpdates() {
        for ((path, bytes) in platformWearableService.sender) {
            logger.info(LogMessageSupplier(path, 3))
            val nodes = (platformWearableService.fetchWearableResult() as? WearableSuccess)?.data.orEmpty()
            for (node in nodes) {
                try {
                    Wearable.getMessageClient(context).sendMessage(node.id, path, bytes).await()
                    logger.info(LogMessageSupplier(path, 6))
                } catch (e: CancellationException) {
                    logger.warn(LogMessageSupplier(path, 4))
                    throw e
                } catch (e: Exception) {
                    logger.error(e, LogMessageSupplier(path, 5))
                }
            }
        }
    }
}
