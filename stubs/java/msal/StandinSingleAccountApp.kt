// Stand-in for MSAL's client (com.microsoft.identity.client): the sign-in service can't be had
// here. Only the calls AuthClient makes do real work; no identity server, no keys.
package msal

import android.content.Context
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplicationConfiguration
import com.microsoft.identity.client.PublicClientApplicationConfigurationFactory
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * An ISingleAccountPublicClientApplication (a java.lang.reflect.Proxy) that signs in the account
 * named by the Java system property `msal.account` (none = the sign-in fails with an
 * MsalClientException; `msal.cancel=true` = the user cancels), with the personnel number
 * `msal.employeeid` and the comma-separated `msal.roles` as its claims. The signed-in account is kept in
 * the app's shared preferences "msal_standin", as MSAL keeps it across starts; each sign-in gets
 * a random opaque access token valid for an hour. With `msal.expired=true` the refresh token has
 * expired: a silent token request fails with MsalUiRequiredException until the kept account signs
 * in again (signInAgain). Any other member throws
 * UnsupportedOperationException.
 */
class StandinSingleAccountApp private constructor(
    private val context: Context,
    private val configResId: Int
) : InvocationHandler {
    private val preferences = context.getSharedPreferences("msal_standin", Context.MODE_PRIVATE)

    private val configuration: PublicClientApplicationConfiguration by lazy {
        PublicClientApplicationConfigurationFactory.loadConfiguration(context, configResId)
    }

    /**
     * The token lives only in memory, so after a restart the first silent request mints a new one,
     * whereas MSAL keeps its token cache on disk.
     */
    private var token: StandinAuthenticationResult? = null

    /**
     * Every member, callbacks included, runs synchronously on the caller's thread; MSAL runs its
     * async members in the background and posts their callbacks to the main thread.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val arguments = args ?: emptyArray()
        // Members not matched here throw UnsupportedOperationException, whereas MSAL's client
        // implements the whole interface.
        return when (method.name + "/" + arguments.size) {
            "getCurrentAccountAsync/1" ->
                (arguments[0] as ISingleAccountPublicClientApplication.CurrentAccountCallback)
                    .onAccountLoaded(currentAccount())
            "signIn/1" -> signIn(arguments[0] as SignInParameters)
            "signInAgain/1" -> signInAgain(arguments[0] as SignInParameters)
            "acquireTokenSilentAsync/1" -> acquireTokenSilent(arguments[0] as AcquireTokenSilentParameters)
            "signOut/1" -> signOut(arguments[0] as ISingleAccountPublicClientApplication.SignOutCallback)
            "getConfiguration/0" -> configuration
            "toString/0" -> "StandinSingleAccountApp(${currentAccount()?.username})"
            "hashCode/0" -> System.identityHashCode(proxy)
            "equals/1" -> proxy === arguments[0]
            else -> throw UnsupportedOperationException("MSAL stand-in does not offer ${method.name}")
        }
    }

    @Synchronized
    private fun currentAccount(): IAccount? =
        preferences.getString(ACCOUNT, null)?.let {
            StandinAccount(
                it,
                authority(),
                preferences.getString(EMPLOYEE_ID, null).orEmpty(),
                preferences.getString(ROLES, null).orEmpty().split(',').map(String::trim).filter(String::isNotEmpty)
            )
        }

    /**
     * The account comes from system properties rather than MSAL's interactive sign-in screen, so
     * no UI is shown and only the callback and scopes of the parameters are read.
     */
    private fun signIn(parameters: SignInParameters) {
        val callback = parameters.callback
        val account = System.getProperty("msal.account")
        when {
            System.getProperty("msal.cancel") == "true" -> callback.onCancel()
            currentAccount() != null -> callback.onError(
                MsalClientException(MsalClientException.INVALID_PARAMETER, "An account is already signed in.")
            )
            account.isNullOrBlank() -> callback.onError(
                MsalClientException(MsalClientException.UNKNOWN_ERROR, "Sign-in failed: no account (stand-in setting msal.account)")
            )
            else -> {
                synchronized(this) {
                    preferences.edit()
                        .putString(ACCOUNT, account)
                        .putString(EMPLOYEE_ID, System.getProperty("msal.employeeid"))
                        .putString(ROLES, System.getProperty("msal.roles"))
                        .remove(SIGNED_IN_AGAIN)
                        .commit()
                    token = null
                }
                callback.onSuccess(token(currentAccount()!!, parameters.scopes.orEmpty(), forceRefresh = true))
            }
        }
    }

    private fun signInAgain(parameters: SignInParameters) {
        val callback = parameters.callback
        val current = currentAccount()
        if (current == null) {
            callback.onError(MsalClientException(MsalClientException.NO_CURRENT_ACCOUNT, MsalClientException.NO_CURRENT_ACCOUNT_ERROR_MESSAGE))
            return
        }
        synchronized(this) { preferences.edit().putBoolean(SIGNED_IN_AGAIN, true).commit() }
        callback.onSuccess(token(current, parameters.scopes.orEmpty(), forceRefresh = true))
    }

    private fun acquireTokenSilent(parameters: AcquireTokenSilentParameters) {
        val callback = parameters.callback
        val current = currentAccount()
        when {
            current == null -> callback.onError(
                MsalClientException(MsalClientException.NO_CURRENT_ACCOUNT, MsalClientException.NO_CURRENT_ACCOUNT_ERROR_MESSAGE)
            )
            parameters.account?.id != current.id -> callback.onError(
                MsalClientException(MsalClientException.CURRENT_ACCOUNT_MISMATCH, MsalClientException.CURRENT_ACCOUNT_MISMATCH_ERROR_MESSAGE)
            )
            System.getProperty("msal.expired") == "true" && !preferences.getBoolean(SIGNED_IN_AGAIN, false) -> callback.onError(
                MsalUiRequiredException(MsalUiRequiredException.INVALID_GRANT, "The refresh token has expired (stand-in setting msal.expired).")
            )
            else -> callback.onSuccess(token(current, parameters.scopes.orEmpty(), parameters.forceRefresh))
        }
    }

    private fun signOut(callback: ISingleAccountPublicClientApplication.SignOutCallback) {
        if (currentAccount() == null) {
            callback.onError(
                MsalClientException(MsalClientException.NO_CURRENT_ACCOUNT, MsalClientException.NO_CURRENT_ACCOUNT_ERROR_MESSAGE)
            )
            return
        }
        synchronized(this) {
            preferences.edit().remove(ACCOUNT).remove(EMPLOYEE_ID).remove(ROLES).remove(SIGNED_IN_AGAIN).commit()
            token = null
        }
        callback.onSignOut()
    }

    /** The token of this sign-in while it is valid, otherwise a new one (as a refresh would give). */
    @Synchronized
    private fun token(account: IAccount, scopes: List<String>, forceRefresh: Boolean): StandinAuthenticationResult {
        val now = System.currentTimeMillis()
        val kept = token
        if (!forceRefresh && kept != null && kept.getExpiresOn().time > now + TimeUnit.MINUTES.toMillis(5)) {
            return kept.copy(scopes = scopes.toTypedArray())
        }
        val bytes = ByteArray(32).also { random.nextBytes(it) }
        return StandinAuthenticationResult(
            Base64.getUrlEncoder().withoutPadding().encodeToString(bytes),
            Date(now + TimeUnit.HOURS.toMillis(1)),
            account,
            scopes.toTypedArray()
        ).also { token = it }
    }

    private fun authority(): String =
        runCatching { configuration.defaultAuthority.authorityURL.toString() }
            .getOrDefault("https://login.microsoftonline.com/organizations")

    companion object {
        private const val ACCOUNT = "account"
        private const val EMPLOYEE_ID = "employeeid"
        private const val ROLES = "roles"
        private const val SIGNED_IN_AGAIN = "signed_in_again"
        private val random = SecureRandom()

        /** The stand-in client; configResId is the raw MSAL configuration (its default authority is answered). */
        fun create(context: Context, configResId: Int): ISingleAccountPublicClientApplication =
            Proxy.newProxyInstance(
                ISingleAccountPublicClientApplication::class.java.classLoader,
                arrayOf(ISingleAccountPublicClientApplication::class.java),
                StandinSingleAccountApp(context.applicationContext, configResId)
            ) as ISingleAccountPublicClientApplication
    }
}
