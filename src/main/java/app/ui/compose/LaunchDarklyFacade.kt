// The app's LaunchDarkly settings: how long start-up waits for the flags, and the primary client.
package app.ui.compose

import com.launchdarkly.sdk.android.LDClient

/**
 * [timeout] is in seconds (LaunchDarklyInit waits that long for the first flag load). [client] is
 * the "default" environment's client; it exists once LaunchDarklyInit has built the clients.
 */
class LaunchDarklyFacade(val timeout: Int) {
    val client: Lazy<LDClient> = lazy {
        checkNotNull(LDClient.instances?.get(ENVIRONMENT)) { "LaunchDarkly client not initialized" }
    }

    companion object {
        const val ENVIRONMENT = "default"
    }
}
