// Stand-in for the LaunchDarkly Android SDK (not served): the client configuration and the builders
// LaunchDarklyInit fills in. Only the environments (`mobileKeys`) and the log adapter are used; the
// endpoints, intervals and timeouts are kept as given, since the stub has no network.
package com.launchdarkly.sdk.android

import app.di.ServiceUris
import app.transit.util.TransitFactory
import java.net.URI

class LDConfig(
    /** Mobile key by environment name; "default" names the primary environment. */
    @JvmField val mobileKeys: Map<String, String>,
    @JvmField val serviceUris: ServiceUris,
    @JvmField val dataSource: StreamingDataSourceBuilder,
    @JvmField val events: EventProcessorBuilder,
    @JvmField val http: HttpConfigurationBuilder,
    /** Sixth constructor argument (false in LaunchDarklyInit); kept, not read. */
    @JvmField val f: Boolean,
    /** Makes the SDK's log channel (`createLogger`, TransitFactory kind 21). */
    @JvmField val logAdapter: TransitFactory,
)

/** Default endpoints (never contacted). */
object StandardEndpoints {
    val DEFAULT_POLLING_BASE_URI: URI = URI.create("https://clientsdk.launchdarkly.com")
    val DEFAULT_STREAMING_BASE_URI: URI = URI.create("https://clientstream.launchdarkly.com")
    val DEFAULT_EVENTS_BASE_URI: URI = URI.create("https://mobile.launchdarkly.com")
}

/** Streaming data source settings as LaunchDarklyInit sets them; kept, not read. */
class StreamingDataSourceBuilder {
    @JvmField var backgroundPollIntervalMillis: Int = 0
    @JvmField var initialReconnectDelayMillis: Int = 0
}

/** Event settings as LaunchDarklyInit sets them; kept, not read. */
class EventProcessorBuilder {
    @JvmField var capacity: Int = 0
    @JvmField var diagnosticRecordingIntervalMillis: Int = 0
    @JvmField var flushIntervalMillis: Int = 0
}

/** HTTP settings as LaunchDarklyInit sets them; kept, not read. */
class HttpConfigurationBuilder {
    @JvmField var connectTimeoutMillis: Int = 0
}
