// The clock the Dienst view model asks for the current time.
package app.time

import java.time.OffsetDateTime

interface DateTimeProvider {
    fun currentTime(): OffsetDateTime
}
