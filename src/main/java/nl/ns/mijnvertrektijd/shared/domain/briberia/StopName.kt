// The stop's location code as ActiviteitTrackingServiceImpl sends it (the serial names keep this
// package; the classes live in briberia/).
package nl.ns.mijnvertrektijd.shared.domain.briberia

import briberia.BriberiaStop
import briberia.HasVertrektijd

/** The stop's location code (as the watch gets it on "/TRIGGER_AFTELLER"). */
fun HasVertrektijd.stopName(): String = (this as BriberiaStop).locatieAfkorting
