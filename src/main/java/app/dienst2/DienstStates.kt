// The Dienst screen's states (the view state, the watch list and the user's dienst it is built
// from) and the builder that combines them; the cases with their own files are ActiveDienst,
// DienstZoeken, Running, AvailableNodes and AvailableDienst.
package app.dienst2

import com.google.android.gms.wearable.Node
import app.sync.SynchronisationStarted
import app.sync.SynchronisationState

/**
 * A state of the Dienst screen: [Running], a [SearchState], or a state of the watch list
 * ([SearchInitial] before it is fetched, then [AvailableNodes] or [WearableSyncIdle]).
 */
abstract class SearchStatus : picker.NodeResults {
    /** The watches to choose from; none in a state without a watch list. */
    override fun results(): List<Node> = when (this) {
        is AvailableNodes -> availableNodes
        is SearchState -> availableNodes
        else -> emptyList()
    }

    /** The chosen watch, or null. */
    fun selected(): Node? = when (this) {
        is AvailableNodes -> selectedNode
        is SearchState -> selectedNode
        else -> null
    }
}

/** The watch list has not been fetched yet. */
data object SearchInitial : SearchStatus()

/** No watch list could be had (no watch connection). */
data object WearableSyncIdle : SearchStatus()

/** The screen that sends a dienst to a watch: the user's own dienst ([ActiveDienst]) or the look-up form ([DienstZoeken]). */
sealed class SearchState : SearchStatus() {
    abstract val selectedNode: Node?
    abstract val availableNodes: List<Node>
}

/** Nothing known yet: no dienst and no watches. */
data object EmptyState : SearchState() {
    override val selectedNode: Node? get() = null
    override val availableNodes: List<Node> get() = emptyList()
}

/** The user's own dienst: [DienstIdle] before it is fetched, then [AvailableDienst], [NoAvailableDienst] or [DienstNotFound]. */
sealed class DienstStatus

/** The dienst has not been fetched yet. */
data object DienstIdle : DienstStatus()

/** The user has no dienst today, or it has ended. */
data object NoAvailableDienst : DienstStatus()

/** The dienst could not be fetched. */
data object DienstNotFound : DienstStatus()

/** What the user chose to send; this version of the view model only has [SelectionIdle]. */
sealed class SelectionState

data object SelectionIdle : SelectionState()

/** One-off events of the Dienst screen; this version of the view model emits none. */
sealed interface UserEvent

/** Outcomes of the screen's actions; this version of the view model emits none. */
sealed interface ActionResult

/**
 * Combines the watch list, the user's dienst, the selection and the synchronisation state into
 * the screen's state. A started synchronisation shows [Running]; it is a looked-up dienst unless
 * its name is the label of the user's own dienst.
 */
class SyncResultBuilder :
    suspend (SearchStatus, DienstStatus, SelectionState, SynchronisationState) -> SearchStatus {
    override suspend fun invoke(
        wearable: SearchStatus,
        dienst: DienstStatus,
        selection: SelectionState,
        synchronisation: SynchronisationState,
    ): SearchStatus {
        if (synchronisation is SynchronisationStarted) {
            val isOwnDienst = dienst is AvailableDienst && dienst.dienst.label() == synchronisation.dienst
            return Running(synchronisation.dienst, !isOwnDienst)
        }
        val selectedNode = wearable.selected()
        val nodes = wearable.results()
        return when (dienst) {
            is AvailableDienst -> ActiveDienst(dienst.dienst, selectedNode, nodes)
            DienstIdle -> EmptyState
            NoAvailableDienst -> DienstZoeken(selectedNode, nodes, false, false, false)
            DienstNotFound -> DienstZoeken(selectedNode, nodes, false, true, false)
        }
    }
}
