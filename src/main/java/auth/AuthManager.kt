// The auth service the app calls (also app.model.AuthContract): start-up, interactive sign-in,
// silent tokens, the current account and sign-out, on top of AuthClient, with the session state.
package auth

import android.content.Context
import app.logging.api.AppLoggerApi
import app.model.AccessToken
import app.model.AccountError
import app.model.AccountLoaded
import app.model.AccountResult
import app.model.AuthContract
import app.model.AuthResult
import app.model.NoAccount
import app.model.User
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.ns.mijnvertrektijd.R
import session.SessionState
import session.SignedIn

/**
 * Every public operation first calls ready(), which creates the MSAL client on first use, so
 * callers need not call initialize; a creation failure comes back as an error result, while
 * initialize itself throws it.
 */
class AuthManager(
    private val logger: AppLoggerApi,
    private val client: AuthClient,
    private val activityTracker: ActivityTracker,
    private val scopes: List<String> = DEFAULT_SCOPES
) : AuthContract {
    /** The client from the raw MSAL configuration auth_config_single_account. */
    constructor(context: Context, logger: AppLoggerApi, activityTracker: ActivityTracker) : this(
        logger,
        AuthClient(
            logger,
            MutableStateFlow(false),
            MsalClientFactory(context.applicationContext, R.raw.auth_config_single_account, logger)
        ),
        activityTracker
    )

    /**
     * SignedOut until authenticate, signIn or reloadAccount publishes an account.
     */
    private val state = MutableStateFlow<SessionState>(session.SignedOut)

    override val sessionState: StateFlow<SessionState> = state.asStateFlow()

    @Volatile
    private var initialized = false

    /** Creates the MSAL client once; throws what the creation throws. */
    suspend fun initialize() {
        if (!initialized) {
            client.initialize()
            // Set only after creation returns, so a creation that threw is tried again on the next
            // call.
            initialized = true
        }
    }

    /** Start-up: the MSAL client, then the current account, silently. Signed out if none. */
    suspend fun authenticate() {
        // ready() returns null on success; on failure the error is only logged and the session
        // keeps its current value.
        if (ready() == null) {
            reloadAccount()
        }
    }

    /** Reads the current account again and publishes it as the session state. */
    suspend fun reloadAccount(): SessionState {
        // This does not create the client itself; in this class it runs only after ready().
        // Anything but AccountSignedIn, including AuthFailure, publishes SignedOut.
        val account = (client.runSynchronized(CurrentAccountAction(client)) as? AccountSignedIn)?.account
        val next = if (account != null) SignedIn(account) else session.SignedOut
        state.value = next
        return next
    }

    override suspend fun signIn(): AuthState {
        // The interactive flow needs a resumed activity; without one an UNKNOWN_ERROR
        // ExceptionResult is returned and the client is not touched.
        val activity = activityTracker.resumedActivity.get()
            ?: return failed(MsalClientException(MsalClientException.UNKNOWN_ERROR, "No activity in the foreground to sign in with"))
        ready()?.let { return failed(it) }
        val result = client.signIn(activity, scopes)
        // Only a success changes the session; a cancel or error leaves it as it was.
        if (result is SuccessResult) {
            state.value = SignedIn(result.result.account)
        }
        return result
    }

    override suspend fun signOut(): SignOutState {
        ready()?.let { return SignOutErrorResult(it) }
        val result = client.signOut()
        // On any other outcome the account is read again, so the state matches what MSAL still
        // holds.
        if (result is SignedOut) {
            state.value = session.SignedOut
        } else {
            reloadAccount()
        }
        return result
    }

    override suspend fun acquireTokenSilent(selected: List<String>): AuthResult {
        ready()?.let { return AuthResult.Error(it) }
        // UI-required maps to Expired, a declined scope or NO_CURRENT_ACCOUNT to Unavailable, any
        // other exception to Error(e), and a cancelled result to Error(null).
        return when (val result = client.runSynchronized(AcquireTokenSilentAction(client, selected, false))) {
            is SuccessResult -> AuthResult.Success(
                AccessToken(result.result.scope.toList(), result.result.accessToken, result.result.expiresOn.toInstant())
            )
            is ExceptionResult -> when (val e = result.exception) {
                is MsalUiRequiredException -> AuthResult.Expired
                is MsalDeclinedScopeException -> AuthResult.Unavailable
                is MsalClientException ->
                    if (e.errorCode == MsalClientException.NO_CURRENT_ACCOUNT) AuthResult.Unavailable else AuthResult.Error(e)
                else -> AuthResult.Error(e)
            }
            else -> AuthResult.Error(null)
        }
    }

    override suspend fun loadCurrentAccount(): AccountResult {
        ready()?.let { return AccountError(it) }
        // NoAccountState, or any other result, becomes NoAccount.
        return when (val result = client.runSynchronized(CurrentAccountAction(client))) {
            is AccountSignedIn -> AccountLoaded(result.account.toUser())
            is AuthFailure -> AccountError(result.exception)
            else -> NoAccount
        }
    }

    /** Initializes the client; the failure, logged, if it could not be created. */
    private suspend fun ready(): MsalException? =
        try {
            initialize()
            null
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into an error result.
            throw e
        } catch (e: Exception) {
            logger.error(e) { "MSAL client could not be created" }
            // A non-MSAL exception is wrapped as an UNKNOWN_ERROR MsalClientException keeping it
            // as cause, so callers always get an MsalException.
            e as? MsalException ?: MsalClientException(MsalClientException.UNKNOWN_ERROR, e.message, e)
        }

    private fun failed(exception: MsalException): AuthState {
        logger.error(exception) { "Sign-in not started" }
        return ExceptionResult(exception)
    }

    private fun IAccount.toUser(): User {
        val values = claims.orEmpty()
        // A missing claim, or no claims at all, gives an empty string.
        fun claim(name: String) = values[name]?.toString().orEmpty()
        // email falls back to username when its claim is empty; roles is kept only when the claim
        // is a List, each element stringified, so a single string "admin" gives an empty list.
        return User(
            username = username,
            email = claim("email").ifEmpty { username },
            name = claim("name"),
            givenName = claim("given_name"),
            familyName = claim("family_name"),
            personeelsnummer = claim("employeeid"),
            roles = (values["roles"] as? List<*>)?.map { it.toString() }.orEmpty()
        )
    }

    companion object {
        /** Placeholder: the backend API's scope is not in the code. */
        val DEFAULT_SCOPES = listOf("User.Read")
    }
}
