// The event-tracking name that SubscriptionManager and TopicSubscriptionListener import (their
// calls reach EventLoggerApi's own trackEvent): here an event with its metadata as a map.
package app.compose.util

import app.logging.api.EventLoggerApi

fun EventLoggerApi.trackEvent(eventName: String, metadata: Map<String, Any?>) =
    trackEvent(eventName, *metadata.toList().toTypedArray())
