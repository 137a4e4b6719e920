// The feature flags the app shows, kept as state that the UI collects.
package app.ui.compose

import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * [tgvProefEnabled] is the "tgv-proef" flag (false until read). [flagsListener] is set by
 * LaunchDarklyInit and keeps it up to date.
 */
class FlagStatus(val client: Lazy<LDClient>) {
    lateinit var flagsListener: FlagsListener

    private val tgvProef = MutableStateFlow(false)
    val tgvProefEnabled: StateFlow<Boolean> = tgvProef.asStateFlow()

    /** Reads the flags from the client into the state. */
    fun readFlags() {
        tgvProef.value = client.value.boolVariation(TGV_PROEF, false)
    }

    companion object {
        const val TGV_PROEF = "tgv-proef"
    }
}
