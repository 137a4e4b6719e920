/*
 * Holds a stop with two location strings and one StopTijd as its vertrektijd, overriding
 * locatieAfkorting and vertrektijd from its supertypes. Equals and hashCode use all three fields
 * in one order. InternationaalVertrekSerializer does not use the empty companion.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable
class InternationaalVertrek(
    override val locatieAfkorting: String,
    val locatieVolledig: String,
    override val vertrektijd: StopTijd
) : BriberiaStop(), HasVertrektijd {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationaalVertrek) return false

        if (locatieAfkorting != other.locatieAfkorting) return false
        if (locatieVolledig != other.locatieVolledig) return false
        if (vertrektijd != other.vertrektijd) return false

        return true
    }

    /**
     * Example: with field hashes a, b and c, the result is (a * 31 + b) * 31 + c, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = locatieAfkorting.hashCode()
        result = 31 * result + locatieVolledig.hashCode()
        result = 31 * result + vertrektijd.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternationaalVertrek(locatieAfkorting=$locatieAfkorting, locatieVolledig=$locatieVolledig, vertrektijd=$vertrektijd)"
    }

    companion object
}
