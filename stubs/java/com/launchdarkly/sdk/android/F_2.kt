// Stand-in for the LaunchDarkly Android SDK (not served): `F_2.processId`, a per-process id that the
// application sets at start (the first 16 characters of a random UUID). The stub only keeps it.
// F_2 is an R8 grab-bag; the app names its Compose parts for what they are (Modifier.clip, app.ui.BadgedContent).
package com.launchdarkly.sdk.android

object F_2 {
    @JvmField
    var processId: String? = null
}
