package app.sync2

import domain.dienst.Dienst

/**
 * De status wanneer een [Dienst] beschikbaar is.
 */
data class AvailableState(val dienst: Dienst) : SyncState() {
    /**
     * Prints "Available" instead of the data-class default name "AvailableState".
     */
    override fun toString() = "Available(dienst=$dienst)"
}
