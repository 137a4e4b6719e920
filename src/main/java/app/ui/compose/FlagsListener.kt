// Keeps FlagStatus in step with the LaunchDarkly client's flags.
package app.ui.compose

import com.launchdarkly.sdk.android.LDAllFlagsListener

/**
 * LaunchDarklyInit makes it once the client has started, after the first load was announced, so it
 * reads the flags once when made and again whenever a flag it shows changes.
 */
class FlagsListener(private val flagStatus: FlagStatus) : LDAllFlagsListener {
    init {
        flagStatus.readFlags()
    }

    override fun onChange(flagKeys: List<String>) {
        if (FlagStatus.TGV_PROEF in flagKeys) flagStatus.readFlags()
    }
}
