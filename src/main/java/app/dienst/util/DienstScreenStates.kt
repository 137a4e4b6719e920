// What the Dienst screens read from the running state, and the departure times of a stop that the
// departure-time helpers read.
package app.dienst.util

import app.dienst2.Running
import briberia.HasVertrekPerron
import briberia.HasVertrektijd
import domain.dienst.Dienst
import java.time.OffsetDateTime

/** The user's own dienst is kept in step by push messages; a looked-up one is not. */
internal val Running.isSynchronised: Boolean get() = !isOpgezocht

/** The planned and the expected (planned plus delay) departure time of a stop. */
class DepartureTimes(val plannedTime: OffsetDateTime, val expectedTime: OffsetDateTime)

val HasVertrektijd.departure: DepartureTimes
    get() = DepartureTimes(vertrektijd.tijd, vertrektijd.tijdInclVertraging)

/** A stop with a departure platform also has a departure time (TussenStop, VertrekStop). */
val HasVertrekPerron.departure: DepartureTimes
    get() = (this as HasVertrektijd).departure
