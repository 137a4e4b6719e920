/*
 * Holds a part's status, nummer, type and aantalBakken, and is encoded by MaterieelDeelSerializer,
 * which takes its status serializer from the serializers array.
 */
package briberia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MaterieelDeelSerializer::class)
data class MaterieelDeel(
    val status: MaterieelStatus,
    val nummer: MaterieelNummer,
    val type: MaterieelType,
    val aantalBakken: Int,
) {
    companion object {
        /**
         * Indexed by element position; only slot 0 holds a serializer, and MaterieelDeelSerializer
         * dereferences only that slot with !!.
         */
        val serializers: Array<KSerializer<Any?>?> = arrayOf(
                MaterieelStatus.serializer() as KSerializer<Any?>,
                null,
                null,
                null,
        )
    }
}
