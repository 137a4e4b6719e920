/*
 * Holds a stop with only locatieAfkorting and locatieVolledig; it extends BriberiaStop and is
 * encoded by VervallenStopSerializer.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable(with = VervallenStopSerializer::class)
data class VervallenStop(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
) : BriberiaStop() {
    override fun toString(): String =
        "Vervallen(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig)"

    companion object
}
