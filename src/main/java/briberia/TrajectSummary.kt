/*
 * Pairs a departure and an arrival location abbreviation, compares them by value and serializes
 * them through TrajectSummarySerializer.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable(with = TrajectSummarySerializer::class)
class TrajectSummary(val vertrekLocatieAfkorting: String, val aankomstLocatieAfkorting: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrajectSummary) return false
        if (vertrekLocatieAfkorting != other.vertrekLocatieAfkorting) return false
        if (aankomstLocatieAfkorting != other.aankomstLocatieAfkorting) return false
        return true
    }

    /**
     * Computes vertrek hash * 31 + aankomst hash over the same two fields that equals compares.
     */
    override fun hashCode(): Int =
        aankomstLocatieAfkorting.hashCode() + vertrekLocatieAfkorting.hashCode() * 31

    override fun toString() =
        "TrajectSummary(vertrekLocatieAfkorting=$vertrekLocatieAfkorting, aankomstLocatieAfkorting=$aankomstLocatieAfkorting)"
}
