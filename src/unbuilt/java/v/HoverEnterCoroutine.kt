package v

import kotlinx.coroutines.CoroutineScope

class HoverEnterCoroutine(
    val node: HoverableNode,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched from HoverableNode on event type 4; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        node.emitEnter()
    }
}
