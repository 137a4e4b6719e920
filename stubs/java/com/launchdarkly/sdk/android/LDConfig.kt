// Stand-in for the LaunchDarkly Android SDK (not served): the client configuration and the builders
// LaunchDarklyInit fills in. Only the environments (`a`) and the log adapter are used; the
// endpoints, intervals and timeouts are kept as given, since the stub has no network.
package com.launchdarkly.sdk.android

import app.di.ServiceUris
import app.transit.util.TransitFactory
import java.net.URI

class LDConfig(
    /** Mobile key by environment name; "default" names the primary environment. */
    @JvmField val a: Map<String, String>,
    @JvmField val serviceUris: ServiceUris,
    @JvmField val events: k_2,
    @JvmField val polling: i,
    @JvmField val http: j,
    /** Sixth constructor argument (false in LaunchDarklyInit); kept, not read. */
    @JvmField val f: Boolean,
    /** Makes the SDK's log channel (`createLogger`, TransitFactory kind 21). */
    @JvmField val logAdapter: TransitFactory,
)

/** Default endpoints (never contacted). */
object D_2 {
    val a: URI = URI.create("https://clientsdk.launchdarkly.com")
    val b: URI = URI.create("https://clientstream.launchdarkly.com")
    val c: URI = URI.create("https://mobile.launchdarkly.com")
}

/** Event settings as LaunchDarklyInit sets them; kept, not read. */
class k_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
}

/** Polling settings as LaunchDarklyInit sets them; kept, not read. */
class i {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
}

/** HTTP settings as LaunchDarklyInit sets them; kept, not read. */
class j {
    @JvmField var a: Int = 0
}
