package app.sync2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Verwerkt de statussen tot [SyncHandler.awaiter] klaar is en roept daarna [SyncHandler.finish] aan.
 */
suspend fun SyncHandler.syncLaunch() = coroutineScope {
    // Maak een nieuwe taak die de stroom verwerkt.
    val job = launch { syncCollectCoroutine() }

    // Wacht tot de taak van awaiter klaar is.
    awaiter.join()
    // Collection is stopped once awaiter completes, before finish is called.
    job.cancel()

    finish()
}
