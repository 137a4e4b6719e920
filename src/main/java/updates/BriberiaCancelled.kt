package updates

import briberia.BriberiaIdentificatie

class BriberiaCancelled(
    val briberiaId: BriberiaIdentificatie,
) : TreinritEvent() {

    /**
     * Two cancellations are equal exactly when their briberiaId values are equal; hashCode follows
     * suit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BriberiaCancelled) return false
        return briberiaId == other.briberiaId
    }

    override fun hashCode(): Int = briberiaId.hashCode()

    override fun toString(): String = "BriberiaVervallen(briberiaId=$briberiaId)"
}
