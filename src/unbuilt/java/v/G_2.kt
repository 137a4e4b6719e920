package v

import kotlinx.coroutines.CoroutineScope

class G_2(
    val e: x.l_2,
    val k: x.k_2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope is not used; only the captured values matter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        e.a(k)
    }
}
