// De status van een synchronisatie; AvailableState when a dienst is available.
package app.sync2

sealed class SyncState
