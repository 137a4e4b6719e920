/*
 * Search state that carries a dienst together with the chosen watch and every watch on offer.
 */
package app.dienst2

import com.google.android.gms.wearable.Node
import domain.dienst.Dienst

internal data class ActiveDienst(
    val dienst: Dienst,
    override val selectedNode: Node?,
    override val availableNodes: List<Node>
) : SearchState()
