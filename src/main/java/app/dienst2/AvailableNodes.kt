package app.dienst2

import com.google.android.gms.wearable.Node

data class AvailableNodes(
  val selectedNode: Node?,
  val availableNodes: List<Node>
) : SearchStatus() {
  // The selected node contributes only its id to the hash.
  override fun hashCode(): Int {
    // With no selection and an empty list the hash is 1 + 0 * 31 = 1.
    val selectedHash = if (selectedNode == null) 0 else selectedNode.id.hashCode()
    return availableNodes.hashCode() + selectedHash * 31
  }

  override fun toString(): String =
    "Available(selectedNode=$selectedNode, availableNodes=$availableNodes)"
}
