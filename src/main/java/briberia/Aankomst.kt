/*
 * Holds one stop's two location strings, a StopTijd, a StopSpoor and a list of MaterieelDeel, with
 * equals, hashCode and toString covering all five fields. AankomstSerializer reads
 * childSerializers from the companion to encode and decode the list. The two file annotations let
 * the companion refer to the library's internal ArrayListSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package briberia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
class Aankomst(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
    override val aankomsttijd: StopTijd,
    val aankomstperron: StopSpoor,
    val materieeldelen: List<MaterieelDeel>
) : BriberiaStop(),
    HasAankomsttijd {
    /**
     * Two instances are equal only when all five fields are equal. The list is compared element by
     * element and in order, so the same parts in another order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Aankomst) return false

        if (locatieAfkorting != other.locatieAfkorting) return false
        if (locatieVolledig != other.locatieVolledig) return false
        if (aankomsttijd != other.aankomsttijd) return false
        if (aankomstperron != other.aankomstperron) return false
        if (materieeldelen != other.materieeldelen) return false

        return true
    }

    /**
     * Folds the five field hashes with multiplier 31, in the same field order as equals, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = locatieAfkorting.hashCode()
        result = 31 * result + locatieVolledig.hashCode()
        result = 31 * result + aankomsttijd.hashCode()
        result = 31 * result + aankomstperron.hashCode()
        result = 31 * result + materieeldelen.hashCode()
        return result
    }

    override fun toString(): String {
        return "Aankomst(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig, aankomsttijd=$aankomsttijd, aankomstperron=$aankomstperron, materieeldelen=$materieeldelen)"
    }

    companion object {
        /**
         * Slot order matches the element indices in AankomstSerializer. Null slots mean the
         * serializer uses fixed serializers for those elements. Slot 4 is read with !! by the
         * serializer, so moving or nulling it breaks both encoding and decoding.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                null,
                null,
                null,
                ArrayListSerializer(MaterieelDeelSerializer)
            )
    }
}
