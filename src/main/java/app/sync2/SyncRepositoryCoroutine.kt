package app.sync2

import app.dienst.SubscriptionManager

/**
 * Abonneert opnieuw op de dienst via de gegeven [SubscriptionManager].
 */
suspend fun SubscriptionManager.syncRepositoryCoroutine() {
    // Runs from onStart, so before each collection of the updates.
    resubscribeDienst()
}
