package briberia

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class RijdendBriberia(
    val treinnummer: Int,
    @Contextual val datum: LocalDate,
    val stops: List<BriberiaStop>,
    val type: BriberiaType,
) : Briberia() {
    // Kept out of equals, hashCode and toString; defaults to the id derived from treinnummer and datum.
    var identificatie: BriberiaIdentificatie = BriberiaIdentificatie(treinnummer, datum)
        /**
         * Not in the primary constructor, so copy() resets it to the derived id and drops a
         * decoded non-default one.
         */
        private set

    internal constructor(
        treinnummer: Int,
        datum: LocalDate,
        stops: List<BriberiaStop>,
        type: BriberiaType,
        identificatie: BriberiaIdentificatie,
    ) : this(treinnummer, datum, stops, type) {
        // Assigned after the primary constructor has set the derived default, so this value wins.
        this.identificatie = identificatie
    }

    companion object {
        /**
         * Index-aligned with the serializer's elements. The null slots are filled there with Int
         * and BriberiaIdentificatieSerializer.
         */
        fun childSerializers(): Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(LocalDate::class),
            ListSerializer(BriberiaStop.serializer()),
            BriberiaType.serializer(),
            null
        )
    }
}
