// The outcome of subscribing to or unsubscribing from a push topic.
package app.dienst

sealed class SubscriptionResult

data object SubscriptionSuccess : SubscriptionResult()

data object SubscriptionFailure : SubscriptionResult()
