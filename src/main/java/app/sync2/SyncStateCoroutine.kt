package app.sync2

import app.syncmessages.SyncLogMessage

/**
 * Verwerkt een nieuw gegeven [SyncState].
 */
suspend fun SyncHandler.syncState(state: SyncState) {
    // Log de nieuwe status.
    logger.debug(SyncLogMessage(4, state))

    // Werk de opgeslagen status bij.
    stateStore.update(state)

    // Als de dienst beschikbaar is,
    if (state is AvailableState) {
        // verwerk deze dan.
        process(state)
    }
}
