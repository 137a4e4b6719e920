package v

import kotlinx.coroutines.CoroutineScope

class HoverExitCoroutine(
    val node: HoverableNode,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched from HoverableNode on event type 5; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        node.emitExit()
    }
}
