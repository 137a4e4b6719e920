package watch.display.event

import kotlinx.serialization.KSerializer
import briberia.TreinFilter
import briberia.TreinStop
import briberia.BriberiaIdentificatie

@kotlinx.serialization.Serializable
public data class StopUpdate(
    public val briberiaId: BriberiaIdentificatie,
    public val stop: TreinStop,
    public val briberiaType: TreinFilter,
) {
    public companion object {
        /**
         * Indexed by element position. Entry 0 is null because StopUpdateSerializer supplies
         * BriberiaIdentificatieSerializer itself.
         */
        internal val childSerializers: Array<KSerializer<*>?> = kotlin.arrayOf(
            null,
            TreinStop.serializer(),
            TreinFilter.serializer()
        )
    }
}
