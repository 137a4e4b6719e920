// Builds app.dienst2.DienstViewModel; the root composable sets every property first.
package dienstvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dienst.DienstApiClient
import app.dienst.DienstRepository
import app.dienst.cache.DienstCache
import app.dienst2.DienstViewModel
import app.logging.EventLogger
import app.logging.api.AppLoggerApi
import app.time.DateTimeProvider
import wearable.PlatformWearableService

/**
 * Each of the seven properties starts null and must be assigned before the first create call.
 * create reads them only at that moment, so an assignment made after the view model exists no
 * longer reaches it.
 */
class DienstViewModelFactory : ViewModelProvider.Factory {
    var logger: AppLoggerApi? = null

    var dienstService: DienstApiClient? = null

    var opgezochteDienstService: DienstRepository? = null

    var eventLogger: EventLogger? = null

    var dienstCache: DienstCache? = null

    var platformWearableService: PlatformWearableService? = null

    /** The view model's clock (R8 merged the app's DateTimeProvider into callbacks.Callbacks). */
    var dateTimeProvider: DateTimeProvider? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only DienstViewModel or one of its supertypes; any other class throws
        // IllegalArgumentException naming it, and the unchecked cast to T below rests on this
        // check.
        require(modelClass.isAssignableFrom(DienstViewModel::class.java)) { "Unknown view model $modelClass" }
        // An unset property throws IllegalStateException with its name before construction. The
        // constructor takes dienstCache before eventLogger, which is not the order the properties
        // are declared in.
        return DienstViewModel(
            checkNotNull(logger) { "logger not set" },
            checkNotNull(dienstService) { "dienstService not set" },
            checkNotNull(opgezochteDienstService) { "opgezochteDienstService not set" },
            checkNotNull(dienstCache) { "dienstCache not set" },
            checkNotNull(eventLogger) { "eventLogger not set" },
            checkNotNull(platformWearableService) { "platformWearableService not set" },
            checkNotNull(dateTimeProvider) { "dateTimeProvider not set" }
        ) as T
    }
}
