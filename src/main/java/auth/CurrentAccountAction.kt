/*
 * Returns the raw result that the account-load callback hands back, unlike
 * AuthClient.getCurrentAccount, which narrows it to an IAccount or null.
 */
package auth

import kotlin.coroutines.suspendCoroutine

class CurrentAccountAction(
    private val client: AuthClient
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // Throws IllegalStateException until the client's initialize() has completed.
        val msalClient = client.getMsalClient()
        return suspendCoroutine { cont ->
            msalClient.getCurrentAccountAsync(AccountLoadCallback(client, cont))
        }
    }
}
