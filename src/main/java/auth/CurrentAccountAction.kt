package auth

import kotlin.coroutines.suspendCoroutine

class CurrentAccountAction(
    private val owner: AuthClient
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // Throws IllegalStateException until the owner's initialize() has completed.
        val client = owner.getMsalClient()
        return suspendCoroutine { cont ->
            client.getCurrentAccountAsync(AccountLoadCallback(owner, cont))
        }
    }
}
