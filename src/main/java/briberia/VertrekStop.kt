/*
 * Holds a stop with vertrektijd and vertrekperron but no aankomsttijd, plus wts, tunnel and a list
 * of MaterieelDeel. It extends BriberiaStop, implements HasVertrektijd and HasVertrekPerron, and
 * is encoded by VertrekStopSerializer.
 */
package briberia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = VertrekStopSerializer::class)
data class VertrekStop(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
    override val vertrektijd: StopTijd,
    val vertrekperron: StopSpoor,
    override val wts: Wts,
    val tunnel: Tunnel,
    val materieeldelen: List<MaterieelDeel>,
) : BriberiaStop(),
    HasVertrektijd,
    HasVertrekPerron {
    /**
     * Prints the label Vertrek in place of the class name.
     */
    override fun toString(): String =
        "Vertrek(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig, " +
            "vertrektijd=$vertrektijd, vertrekperron=$vertrekperron, wts=$wts, " +
            "tunnel=$tunnel, materieeldelen=$materieeldelen)"

    companion object {
        /**
         * Seven slots follow the element indices. Only slot 6, the MaterieelDeel list serializer,
         * is filled.
         */
        val serializers: Array<KSerializer<Any?>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(MaterieelDeelSerializer as KSerializer<Any?>) as KSerializer<Any?>,
        )
    }
}
