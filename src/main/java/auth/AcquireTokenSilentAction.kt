package auth

class AcquireTokenSilentAction(
    private val client: AuthClient,
    private val scopes: List<String>,
    private val forceRefresh: Boolean
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // Looks up the client's current account first; both arguments pass through unchanged.
        return client.acquireTokenSilent(scopes = scopes, forceRefresh = forceRefresh)
    }
}
