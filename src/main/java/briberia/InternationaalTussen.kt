/*
 * Holds a stop with two location strings plus a vertrektijd and an aankomsttijd, both of type
 * StopTijd. It satisfies both HasVertrektijd and HasAankomsttijd. Equals and hashCode use all four
 * fields in declaration order. Because both times share one type, swapping them gives an unequal
 * object.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable
class InternationaalTussen(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
    override val vertrektijd: StopTijd,
    override val aankomsttijd: StopTijd
) : BriberiaStop(), HasVertrektijd, HasAankomsttijd {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationaalTussen) return false

        if (locatieAfkorting != other.locatieAfkorting) return false
        if (locatieVolledig != other.locatieVolledig) return false
        if (vertrektijd != other.vertrektijd) return false
        if (aankomsttijd != other.aankomsttijd) return false

        return true
    }

    /**
     * Example: with field hashes h0 to h3, the result is ((h0 * 31 + h1) * 31 + h2) * 31 + h3 in
     * Int arithmetic, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = locatieAfkorting.hashCode()
        result = 31 * result + locatieVolledig.hashCode()
        result = 31 * result + vertrektijd.hashCode()
        result = 31 * result + aankomsttijd.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternationaalTussen(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig, vertrektijd=$vertrektijd, aankomsttijd=$aankomsttijd)"
    }

    companion object
}
