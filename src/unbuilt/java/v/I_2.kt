package v

import kotlinx.coroutines.CoroutineScope

class I_2(
    val e: J_2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched when focus is gained; the scope itself is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        e.I.a(null)
    }
}
