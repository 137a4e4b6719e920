// Click handler of the wearable picker: the chosen option's index -> the node it names.
package picker

/** What the picker chooses from: the found nodes, in the order their names are shown. */
interface NodeResults {
    fun results(): List<*>
}

/** Hands the node at the chosen index of [status]'s results to [onSelect]. */
class SelectionHandler(
    private val onSelect: Function1<Any?, Any?>,
    private val status: NodeResults,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val node = status.results().getOrNull(index) ?: return
        onSelect(node)
    }
}
