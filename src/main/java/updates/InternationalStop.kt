package updates

import briberia.BriberiaIdentificatie

class InternationalStop(
    val briberiaId: BriberiaIdentificatie,
) : TreinritEvent() {

    /**
     * Equality and hash use only briberiaId, so events for the same briberia compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationalStop) return false
        return briberiaId == other.briberiaId
    }

    override fun hashCode(): Int = briberiaId.hashCode()

    override fun toString(): String = "StopInternationaal(briberiaId=$briberiaId)"
}
