/*
 * Holds a stop time, its delay in seconds, an isDint flag and the delayed time. The serializer
 * uses the internal constructor to pass in a stored delayed time.
 */
package briberia

import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable(with = StopTijdSerializer::class)
class StopTijd internal constructor(
    val tijd: OffsetDateTime,
    val vertragingInSeconden: Long,
    val isDint: Boolean,
    val tijdInclVertraging: OffsetDateTime
) {
    /**
     * Derives the delayed time from tijd plus the delay; for example, 10:00 with 90 seconds gives
     * 10:01:30.
     */
    constructor(tijd: OffsetDateTime, vertragingInSeconden: Long, isDint: Boolean) :
            this(tijd, vertragingInSeconden, isDint, tijd.plusSeconds(vertragingInSeconden))

    /**
     * tijdInclVertraging is left out here, as it is in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopTijd) return false
        if (tijd != other.tijd) return false
        if (vertragingInSeconden != other.vertragingInSeconden) return false
        return isDint == other.isDint
    }

    override fun hashCode(): Int =
        isDint.hashCode() + (vertragingInSeconden.hashCode() + tijd.hashCode() * 31) * 31

    override fun toString() = "StopTijd(tijd=$tijd, vertragingInSeconden=$vertragingInSeconden, isDint=$isDint)"
}
