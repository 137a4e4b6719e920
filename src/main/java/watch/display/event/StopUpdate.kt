/*
 * Serializable record of a BriberiaIdentificatie, a BriberiaStop and a BriberiaType. Its companion
 * holds a table of element serializers that StopUpdateSerializer reads at indices 1 and 2.
 */
package watch.display.event

import kotlinx.serialization.KSerializer
import briberia.BriberiaType
import briberia.BriberiaStop
import briberia.BriberiaIdentificatie

@kotlinx.serialization.Serializable
public data class StopUpdate(
    public val briberiaId: BriberiaIdentificatie,
    public val stop: BriberiaStop,
    public val briberiaType: BriberiaType,
) {
    public companion object {
        /**
         * Indexed by element position. Entry 0 is null because StopUpdateSerializer supplies
         * BriberiaIdentificatieSerializer itself.
         */
        internal val childSerializers: Array<KSerializer<*>?> = kotlin.arrayOf(
            null,
            BriberiaStop.serializer(),
            BriberiaType.serializer()
        )
    }
}
