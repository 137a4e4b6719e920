/*
 * Holds a stop with both vertrektijd and aankomsttijd, plus perron, wts, tunnel and a list of
 * MaterieelDeel. It extends BriberiaStop, implements three Has interfaces and is encoded by
 * TussenStopSerializer.
 */
package briberia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TussenStopSerializer::class)
data class TussenStop(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
    override val vertrektijd: StopTijd,
    val perron: StopSpoor,
    override val aankomsttijd: StopTijd,
    override val wts: Wts,
    val tunnel: Tunnel,
    val materieeldelen: List<MaterieelDeel>,
) : BriberiaStop(),
    HasVertrektijd,
    HasAankomsttijd,
    HasVertrekPerron {
    /**
     * Prints the label Tussen in place of the class name and lists all eight properties.
     */
    override fun toString(): String =
        "Tussen(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig, " +
            "vertrektijd=$vertrektijd, perron=$perron, aankomsttijd=$aankomsttijd, wts=$wts, " +
            "tunnel=$tunnel, materieeldelen=$materieeldelen)"

    companion object {
        /**
         * Eight slots follow the element indices. Only slot 7, a list serializer built on
         * MaterieelDeelSerializer, is filled, and TussenStopSerializer reads it with !!.
         */
        val serializers: Array<KSerializer<Any?>?> = arrayOf(
            null,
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
