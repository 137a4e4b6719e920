package auth

class AcquireTokenSilentAction(
    private val owner: AuthClient,
    private val scopes: List<String>,
    private val forceRefresh: Boolean
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // Looks up the owner's current account first; both arguments pass through unchanged.
        return owner.acquireTokenSilent(scopes = scopes, forceRefresh = forceRefresh)
    }
}
