package app.analytics

import com.microsoft.appcenter.analytics.Analytics

import app.logging.api.EventLoggerApi

import app.compat.KeyStoreHolder

/**
 * @param app the reporting app name.
 * @param feature the reporting feature name.
 * @param appMetadata additional metadata parameters to merge into events.
 */
class AnalyticsReporter constructor(
    private val sdk: KeyStoreHolder,
    app: String,
    feature: String,
    private val appMetadata: Map<String, String>,
) : EventLoggerApi {
    private val defaultMetadata = mapOf("AtlasApp" to app, "AtlasFeature" to feature)

    override fun trackEvent(eventName: String, vararg metadata: Pair<String, Any?>) {
        // Later plus calls overwrite earlier keys, so defaults beat appMetadata, which beats
        // per-call metadata. A caller's AtlasApp is always replaced.
        val formattedMetadata = mapOf(*metadata).mapValues { it.value.toString() }
            .plus(appMetadata)
            .plus(defaultMetadata)
        Analytics.trackEvent(eventName, formattedMetadata)
    }
}
