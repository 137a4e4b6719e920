/*
 * TreinritEvent carrying a StopUpdate, which DisplayUpdater puts into an Updated display event
 * while a dienst is current. Equality and hash use stopUpdate alone.
 */
package updates

import watch.display.event.StopUpdate

class StopUpdated(
    val stopUpdate: StopUpdate,
) : TreinritEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopUpdated) return false
        return stopUpdate == other.stopUpdate
    }

    override fun hashCode(): Int = stopUpdate.hashCode()

    override fun toString(): String = "Updated(stopUpdate=$stopUpdate)"
}
