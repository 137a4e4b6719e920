package v

import kotlinx.coroutines.CoroutineScope

class V_2(
    val e: W_2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched from W_2 on event type 5; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        e.D0()
    }
}
