/*
 * Dienst event holding the current Dienstsleutel; DisplayUpdater shows briberia data only while
 * its dienst state is this event. Equality and hash use currentDienst alone.
 */
package updates

import domain.dienst.Dienstsleutel

class DienstUpdated(
    val currentDienst: Dienstsleutel,
) : DienstEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DienstUpdated) return false
        return currentDienst == other.currentDienst
    }

    override fun hashCode(): Int = currentDienst.hashCode()

    override fun toString(): String = "Updated(currentDienst=$currentDienst)"
}
