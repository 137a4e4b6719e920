// The app's stop with a departure time under the name ActiviteitTrackingServiceImpl uses (the
// serial names keep this package; the classes live in briberia/), with the members it calls.
package nl.ns.mijnvertrektijd.shared.domain.briberia

import briberia.BriberiaStop
import briberia.HasVertrektijd
import briberia.StopTijd
import java.time.OffsetDateTime

typealias StopWithVertrektijd = HasVertrektijd

/** The departure time of the stop. */
fun StopWithVertrektijd.vertrektijd(): StopTijd = vertrektijd

/** The moment of a stop time, delay included. */
val StopTijd.dateTime: OffsetDateTime get() = tijdInclVertraging

/** The stop's location code (as the watch gets it on "/TRIGGER_AFTELLER"). */
fun StopWithVertrektijd.stopName(): String = (this as BriberiaStop).locatieAfkorting
