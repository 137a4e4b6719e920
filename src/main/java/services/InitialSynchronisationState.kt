// The synchronisation state before SynchronisationService ever ran: stopped.
package services

import app.sync.SynchronisationState
import app.sync.SynchronisationStopped

val InitialSynchronisationState: SynchronisationState = SynchronisationStopped
