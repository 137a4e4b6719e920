// The train ride that the running synchronisation shows on the watch, as the display updater last
// sent it (DisplayProducer picks its current stop). The container hands it out as briberiaState;
// ActiviteitTrackingServiceImpl reads the current stop from it.
package app.countdown

import briberia.BriberiaStop
import updates.DisplayUpdater
import updates.StopUpdated

class BriberiaState(private val displayUpdater: DisplayUpdater) {
    /** The current stop of the ride on the watch, or null while no running ride is shown. */
    val stop: BriberiaStop?
        get() = (displayUpdater.briberiaEvent as? StopUpdated)?.stopUpdate?.stop
}
