/*
 * Pairs an Int nummer with a LocalDate, and compares, hashes and prints by both fields.
 */
package briberia

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class BriberiaIdentificatie(
    val nummer: Int,
    @Contextual
    val datum: LocalDate,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BriberiaIdentificatie) return false

        if (nummer != other.nummer) return false
        if (datum != other.datum) return false

        return true
    }

    /**
     * Example: nummer 5 starts the result at 5, which then becomes 31 * 5 = 155 plus
     * datum.hashCode().
     */
    override fun hashCode(): Int {
        var result = nummer
        result = 31 * result + datum.hashCode()
        return result
    }

    override fun toString() = "Briberia $nummer op $datum"

    companion object {
        /**
         * Slot 1 resolves LocalDate at runtime from the format's serializers module, and no
         * fallback serializer is given. Slot 0 is null because nummer is encoded as a plain Int.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ContextualSerializer(LocalDate::class, null, emptyArray()))
    }
}
