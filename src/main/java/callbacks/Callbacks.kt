// R8's merged callback class under its first-commit name; the root composable passes Callbacks(17)
// as the Dienst view model's clock, so every kind is the app's DateTimeProvider.
package callbacks

import app.time.DateTimeProvider
import app.transit.util.TransitFactory
import java.time.OffsetDateTime

class Callbacks(val kind: Int) : DateTimeProvider {
    /** Now, in the system default time zone. */
    override fun currentTime(): OffsetDateTime = TransitFactory.currentTime()
}
