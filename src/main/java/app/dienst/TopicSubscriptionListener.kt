/*
 * Completion callback that ends a suspended topic call in SubscriptionManager. For each outcome it
 * logs and tracks an analytics event. On success it also updates the stored topic key in the
 * manager's preferences, and only then resumes the continuation with SubscriptionSuccess or
 * SubscriptionFailure.
 */
package app.dienst

import app.compose.util.trackEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with success or failure. Kind 0 subscribes to a dienst topic, 1
 * unsubscribes from it, and any other value unsubscribes from a briberia topic.
 */
class TopicSubscriptionListener(
    private val manager: SubscriptionManager,
    private val topic: String,
    private val continuation: Continuation<SubscriptionResult>,
    private val kind: Int
) : OnCompleteListener<Void> {
    /**
     * Every branch resumes the continuation exactly once, as suspendCoroutine requires: with no
     * resume the caller stays suspended, and a second resume throws IllegalStateException.
     */
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                if (task.isSuccessful) {
                    manager.logger.info(TopicMessage(topic, 0))
                    manager.eventLogger.trackEvent("Subscribed to dienst-topic", "dienst-topic" to topic)
                    // The key is written before resuming, so code running after the suspended
                    // subscribe sees the new topic name.
                    with(manager.preferences.editor) {
                        putString("dienst", topic)
                        commit()
                    }
                    continuation.resume(SubscriptionSuccess)
                } else {
                    manager.logger.severe(TopicMessage(topic, 1))
                    manager.eventLogger.trackEvent("Failed to subscribe to dienst-topic", "dienstTopicName" to topic)
                    // On failure the previously stored name, if any, is kept.
                    continuation.resume(SubscriptionFailure)
                }
            }

            1 -> {
                if (task.isSuccessful) {
                    // Clearing the key only on success keeps the topic of a failed unsubscribe
                    // stored, so a later unsubscribeDienst tries it again.
                    with(manager.preferences.editor) {
                        remove("dienst")
                        commit()
                    }
                    manager.logger.info(TopicMessage(topic, 2))
                    manager.eventLogger.trackEvent("Unsubscribed from dienst", "subscription" to topic)
                    continuation.resume(SubscriptionSuccess)
                } else {
                    manager.logger.severe(TopicMessage(topic, 3))
                    manager.eventLogger.trackEvent("Failed to unsubscribe from dienst", "subscription" to topic)
                    continuation.resume(SubscriptionFailure)
                }
            }

            else -> {
                if (task.isSuccessful) {
                    manager.logger.info(TopicMessage(topic, 4))
                    manager.eventLogger.trackEvent("Unsubscribed from briberia", "subscription" to topic)

                    // Removing the key lets the next subscribeBriberia skip the unsubscribe call.
                    with(manager.preferences.editor) {
                        remove("briberia")
                        commit()
                    }
                    continuation.resume(SubscriptionSuccess)
                } else {
                    // The briberia key stays, so the next subscribeBriberia attempts to leave this
                    // topic again.
                    manager.logger.severe(TopicMessage(topic, 5))
                    manager.eventLogger.trackEvent("Failed to unsubscribe from briberia", "subscription" to topic)
                    continuation.resume(SubscriptionFailure)
                }
            }
        }
    }
}
