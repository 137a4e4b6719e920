/*
 * Serializable pairing of a Dienstsleutel with its BriberiaActiviteit list. label and toString
 * format the key fields, while isActiveAt judges activity only from the latest eind.
 */
package domain.dienst

import android.util.Log
import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class Dienst(
    val sleutel: Dienstsleutel,
    val activiteiten: List<BriberiaActiviteit>
) {

    /**
     * For example, standplaats "ut" and nummer "12" give "UT 12".
     */
    fun label(): String {
        return (sleutel.standplaats + " " + sleutel.nummer).uppercase()
    }

    /**
     * Active means strictly before the latest eind, and begin is never checked, so instants before
     * every activity also count. An empty list logs an error and returns false.
     */
    fun isActiveAt(instant: Instant): Boolean {
        val lastActiviteit = activiteiten.maxByOrNull { activiteit -> activiteit.eind }

        if (lastActiviteit != null) {
            val endTime = lastActiviteit.eind.toInstant()

            return instant < endTime
        } else {
            Log.e("Dienstmodel", "No activiteiten in dienst model")

            return false
        }
    }

    override fun toString(): String {
        return StringBuilder()
            .append("Dienst: ")
            .append(sleutel.nummer)
            .append(" ")
            .append(sleutel.standplaats)
            .append(" ")
            .append(sleutel.rol)
            .append(" op ")
            .append(sleutel.datum)
            .append(" met ")
            .append(activiteiten.size)
            .append(" activiteiten")
            .toString()
    }
}
