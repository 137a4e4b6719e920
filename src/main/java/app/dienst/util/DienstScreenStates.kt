// What the Dienst screens read from the view states and models, under the names the screens use,
// and the departure times of a stop that the departure-time helpers read.
package app.dienst.util

import app.dienst2.DienstZoeken
import app.dienst2.Running
import app.dienst2.SearchState
import briberia.HasVertrekPerron
import briberia.HasVertrektijd
import com.google.android.gms.wearable.Node
import domain.dienst.Dienst
import java.time.OffsetDateTime

/** The name of the dienst being sent. */
internal val Running.dienstName: String get() = dienst

/** The user's own dienst is kept in step by push messages; a looked-up one is not. */
internal val Running.isSynchronised: Boolean get() = !isOpgezocht

/** The user's dienst could not be fetched: the form says so in an info card. */
internal val DienstZoeken.showInfo: Boolean get() = dienstOphalenError

/** The last look-up by key found no dienst: a warning above the submit button. */
internal val DienstZoeken.showWarning: Boolean get() = dienstOpzoekenNotFound

/** A look-up is running: the submit button shows progress. */
internal val DienstZoeken.isLoading: Boolean get() = isSubmitting

/** The watch chosen to send to, or null. */
val SearchState.selectedWearable: Node? get() = selectedNode

/** The planned and the expected (planned plus delay) departure time of a stop. */
class DepartureTimes(val plannedTime: OffsetDateTime, val expectedTime: OffsetDateTime)

val HasVertrektijd.departure: DepartureTimes
    get() = DepartureTimes(vertrektijd.tijd, vertrektijd.tijdInclVertraging)

/** A stop with a departure platform also has a departure time (TussenStop, VertrekStop). */
val HasVertrekPerron.departure: DepartureTimes
    get() = (this as HasVertrektijd).departure
