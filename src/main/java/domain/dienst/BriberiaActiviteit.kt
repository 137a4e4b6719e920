/*
 * Serializable activity holding begin and eind as OffsetDateTime values, text fields van and tot,
 * and a BriberiaIdentificatie, with type defaulting to "Briberia".
 */
package domain.dienst

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import briberia.BriberiaIdentificatie
import java.time.OffsetDateTime

/**
 * Variables can have default values.
 */
@Serializable
data class BriberiaActiviteit(
    @Suppress("unused") override val type: String = "Briberia",
    val begin: @Contextual OffsetDateTime,
    val eind: @Contextual OffsetDateTime,
    val van: String,
    val tot: String,
    @Suppress("unused") val briberiaRef: BriberiaIdentificatie
) : Activiteit() {

    /**
     * Pairs van with begin and tot with eind, and puts type directly before "activiteit".
     */
    override fun toString(): String {
        return "${type}activiteit van $van $begin tot $tot $eind op $briberiaRef"
    }
}
