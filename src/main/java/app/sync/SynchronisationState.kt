// Whether SynchronisationService is sending a dienst to the watch;
// SynchronisationService.synchronisationState holds it and the Dienst view model shows it.
package app.sync

sealed class SynchronisationState

/** A synchronisation of [dienst] (the name the service was started with) has started. */
data class SynchronisationStarted(val dienst: String) : SynchronisationState()

/** No synchronisation runs. */
data object SynchronisationStopped : SynchronisationState()
