/*
 * Holds a stop with two location strings and one StopTijd, overriding locatieAfkorting and
 * aankomsttijd from its supertypes. Its equals and hashCode cover all three fields in the same
 * order. The empty companion holds no serializer cache; InternationaalAankomstSerializer refers to
 * StringSerializer and StopTijdSerializer directly.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable
class InternationaalAankomst(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
    override val aankomsttijd: StopTijd
) : BriberiaStop(), HasAankomsttijd {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationaalAankomst) return false

        if (locatieAfkorting != other.locatieAfkorting) return false
        if (locatieVolledig != other.locatieVolledig) return false
        if (aankomsttijd != other.aankomsttijd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locatieAfkorting.hashCode()
        result = 31 * result + locatieVolledig.hashCode()
        result = 31 * result + aankomsttijd.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternationaalAankomst(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig, aankomsttijd=$aankomsttijd)"
    }

    companion object
}
