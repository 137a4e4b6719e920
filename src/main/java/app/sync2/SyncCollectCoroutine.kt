package app.sync2

import kotlinx.coroutines.flow.collectLatest

/**
 * Verwerkt elke nieuwe status uit [SyncHandler.flowSource].
 */
suspend fun SyncHandler.syncCollectCoroutine() = flowSource.collectLatest {
    // collectLatest cancels an unfinished syncState as soon as a newer state arrives.
    syncState(it)
}
