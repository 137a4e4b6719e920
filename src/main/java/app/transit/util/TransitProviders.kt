// The app's time provider and stop provider, which R8 merged into TransitFactory: their callers
// (DienstActiviteitFinder, TrainCountdownFactory's producers, SyncHandlerFactory) hold a
// TransitFactory instance (AppContainer.dateTimeProvider / stopProvider) and call these on it;
// they answer with the companion's real clock and stop rule.
package app.transit.util

import briberia.RijdendBriberia
import briberia.BriberiaStop
import java.time.OffsetDateTime

/** Now, in the system default time zone (TransitFactory.currentTime). */
fun TransitFactory.currentTime(): OffsetDateTime = TransitFactory.currentTime()

/** The stop of [rit] that is current at [nu] (TransitFactory.findActiveStop). */
fun TransitFactory.findActiveStop(rit: RijdendBriberia, nu: OffsetDateTime): BriberiaStop? =
    TransitFactory.findActiveStop(rit, nu)
