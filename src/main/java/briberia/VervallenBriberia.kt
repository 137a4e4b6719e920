/*
 * Pairs a treinnummer with a date as a Briberia subtype. The internal constructor lets decoding
 * set an identificatie other than the derived one.
 */
package briberia

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class VervallenBriberia(
    val treinnummer: Int,
    @Contextual val datum: LocalDate,
) : Briberia() {
    // Kept out of equals, hashCode and toString; defaults to the id derived from treinnummer and datum.
    var identificatie: BriberiaIdentificatie = BriberiaIdentificatie(treinnummer, datum)
        private set

    internal constructor(treinnummer: Int, datum: LocalDate, identificatie: BriberiaIdentificatie) : this(treinnummer, datum) {
        this.identificatie = identificatie
    }

    companion object {
        /**
         * Only slot 1 is set. VervallenBriberiaSerializer supplies Int and
         * BriberiaIdentificatieSerializer for the null slots.
         */
        fun childSerializers(): Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(LocalDate::class),
            null,
        )
    }
}
