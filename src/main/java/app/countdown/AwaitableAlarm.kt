// The alarm a synchronisation waits on: cmd_trigger_alarm completes [completion]. The container
// hands it out as alarmTimer.
package app.countdown

import app.logging.api.AppLoggerApi
import kotlinx.coroutines.CompletableDeferred

class AwaitableAlarm(val logger: AppLoggerApi) {
    /** What the waiting side awaits; null while nothing waits. */
    @Volatile
    var completion: CompletableDeferred<Unit>? = null
}
