// SynchronisationService.stopSynchronisation, the name StartSynchronisationCoroutine gives the
// session's stop: the service's clearSubscriptionsAndStop.
package app.sync

import nl.ns.mijnvertrektijd.android_services.SynchronisationService

fun SynchronisationService.stopSynchronisation() = clearSubscriptionsAndStop()
