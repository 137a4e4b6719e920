/*
 * Routes a received message text to the messaging service. A text containing "briberia" is tested
 * first, so a text with both keywords takes that branch; texts with neither are logged as
 * unhandled.
 */
package app.sync

import java.time.LocalDate
import nl.ns.mijnvertrektijd.android_services.FirebaseMessagingServiceImpl

class FcmMessageHandler(
        private val text: String,
        private val service: FirebaseMessagingServiceImpl
) {

    suspend fun handle() {
        when {
            text.contains("briberia") -> {
                val groups = text.split('_')
                // Needs at least three underscore-separated parts: an integer and an ISO date.
                // Fewer parts or unparsable values make this throw.
                service.handleBriberiaUpdate(groups[1].toInt(), LocalDate.parse(groups[2]))
            }
            text.contains("dienst") -> service.handleDienstUpdate()
            else -> service.logger.warning(LogMessageSupplier(text, 1))
        }
    }
}
