/*
 * Launched by FocusableNode on gaining focus; calls the node's bringIntoViewRequester with null.
 */
package v

import kotlinx.coroutines.CoroutineScope

class BringIntoViewOnFocus(
    val node: FocusableNode,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        node.bringIntoViewRequester.a(null)
    }
}
