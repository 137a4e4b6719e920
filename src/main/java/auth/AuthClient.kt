/*
 * Wraps a single-account MSAL client in coroutines: each asynchronous MSAL call runs inside
 * suspendCoroutine, and the caller stays suspended until the callback object holding the
 * continuation resumes it. initialize() must finish before any MSAL-calling method, since they all
 * reach the client through getMsalClient(). One Mutex serialises initialize, signIn and signOut,
 * and runSynchronized also uses it unless enabledFlag is set; token and account lookups take no
 * lock.
 */
package auth

import android.app.Activity
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.SignInParameters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.suspendCoroutine
import app.logging.api.AppLoggerApi

class AuthClient(
    val logger: AppLoggerApi,

    enabledFlag: MutableStateFlow<Boolean>,

    initializer: MsalClientFactory
) {
    /**
     * Kept read-only here, but the caller's MutableStateFlow can still change it, and
     * runSynchronized reads the current value on each call.
     */
    private val enabledFlag: StateFlow<Boolean> = enabledFlag

    private val initializer: suspend () -> ISingleAccountPublicClientApplication = initializer

    private var msalClient: ISingleAccountPublicClientApplication? = null

    /**
     * Computed on the first token request; before initialization the lazy throws, and Kotlin's
     * lazy then tries again on the next access.
     */
    private val authority = lazy {
        getMsalClient().configuration.defaultAuthority.authorityURL.toString()
    }

    private val mutex = Mutex()

    suspend fun acquireTokenSilent(
        scopes: List<String>,
        forceRefresh: Boolean
    ): Any {
        val account = getCurrentAccount()
        return suspendCoroutine { cont ->
            val parameters = AcquireTokenSilentParameters.Builder()
                .forAccount(account)
                .fromAuthority(authority.value)
                .withScopes(scopes)
                .forceRefresh(forceRefresh)
                .withCallback(AuthCallback(this, cont))
                .build()
            getMsalClient().acquireTokenSilentAsync(parameters)
        }
    }

    suspend fun getCurrentAccount(): IAccount? {
        val result = suspendCoroutine { cont ->
            getMsalClient().getCurrentAccountAsync(AccountLoadCallback(this, cont))
        }
        // Any other result type yields null, which acquireTokenSilent passes on to forAccount.
        return if (result is AccountSignedIn) result.account else null
    }

    fun getMsalClient(): ISingleAccountPublicClientApplication {
        return checkNotNull(msalClient) { "MSAL client is not initialized" }
    }

    suspend fun initialize() {
        mutex.lock()
        try {
            // Checked under the lock so concurrent callers cannot both run the factory; if it
            // throws, msalClient stays null and a later call retries.
            if (msalClient != null) {
                logger.log { "MSAL client already initialized" }
                return
            }
            logger.trace { "Initializing MSAL client" }
            msalClient = initializer.invoke()
            logger.trace { "MSAL client initialized" }
        } finally {
            mutex.unlock()
        }
    }

    // Runs the block directly while the flag is set, otherwise under the mutex.
    suspend fun <T> runSynchronized(block: suspend () -> T): T {
        if (enabledFlag.value) {
            return block.invoke()
        }
        mutex.lock()
        try {
            return block.invoke()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun signIn(
        activity: Activity,
        scopes: List<String>
    ): AuthState {
        mutex.lock()
        try {
            // MSAL refuses signIn while it keeps an account: that account signs in again instead.
            val kept = getCurrentAccount() != null
            // The mutex stays held until the callback resumes, so signOut and initialize wait for
            // the whole sign-in.
            return suspendCoroutine { cont ->
                val params = SignInParameters.builder()
                    .withActivity(activity)
                    .withScopes(scopes)
                    .withCallback(AuthCallback(this, cont))
                    .build()
                if (kept) getMsalClient().signInAgain(params) else getMsalClient().signIn(params)
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun signOut(): SignOutState {
        mutex.lock()
        try {
            return suspendCoroutine { cont ->
                getMsalClient().signOut(SignOutCallback(this, cont))
            }
        } finally {
            mutex.unlock()
        }
    }
}
