/*
 * Runs as a suspend lambda that ignores its scope and passes the stored interaction to
 * interactionSource.a.
 */
package v

import kotlinx.coroutines.CoroutineScope

class EmitInteractionCoroutine(
    val interactionSource: x.l_2,
    val interaction: x.k_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.a(interaction)
    }
}
