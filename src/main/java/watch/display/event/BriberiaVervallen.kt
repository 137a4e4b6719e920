/*
 * Serializable WatchDisplayEvent subtype that holds a required BriberiaIdentificatie and a
 * required Dienstsleutel.
 */
package watch.display.event

import domain.dienst.Dienstsleutel
import briberia.BriberiaIdentificatie

@kotlinx.serialization.Serializable
public data class BriberiaVervallen(
    public val briberiaId: BriberiaIdentificatie,
    public val dienstSleutel: Dienstsleutel,
) : WatchDisplayEvent()
