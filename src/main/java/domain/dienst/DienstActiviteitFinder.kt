/*
 * Returns the earliest-beginning BriberiaActiviteit whose eind lies after the TransitFactory's
 * current time, skipping other Activiteit subtypes, or null.
 */
package domain.dienst

import app.transit.util.TransitFactory
import app.transit.util.currentTime

class DienstActiviteitFinder(private val timeProvider: TransitFactory) {

    fun findNextActiviteit(activiteiten : List<Activiteit>): Activiteit? {
        return activiteiten.filterIsInstance<BriberiaActiviteit>()
            .sortedBy { it.begin }
            .firstOrNull { timeProvider.currentTime() < it.eind }
    }

}
