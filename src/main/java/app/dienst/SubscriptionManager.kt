/*
 * Keeps this device's push-topic subscriptions: one dienst topic for the signed-in account and at
 * most one briberia ride topic. Each Firebase Messaging task is bridged into a suspend call with
 * suspendCoroutine, and a listener resumes the continuation when the task completes. The topic
 * names currently held are stored in the settings under the keys dienst and briberia.
 * TopicSubscriptionListener writes or removes them through the public preferences, logger and
 * eventLogger fields, while subscribeBriberia writes its own key after a success. Later
 * unsubscribe calls read those stored names.
 */
package app.dienst

import app.compose.util.trackEvent
import app.data.http.ConstantFactory
import app.logging.api.EventLoggerApi
import app.logging.AppLogger
import app.model.AccountLoaded
import app.sync.LogMessageSupplier
import auth.AuthManager
import briberia.BriberiaIdentificatie
import com.google.firebase.messaging.FirebaseMessaging
import app.logging.api.AppLoggerApi
import settings.Settings
import tasks.TrainSubscriptionListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.coroutines.suspendCoroutine

class SubscriptionManager(
    val messaging: FirebaseMessaging,
    preferencesRepository: Settings,
    logger: AppLogger,
    eventLogger: EventLoggerApi,
    private val authService: AuthManager
) {
    val preferences: Settings = preferencesRepository
    val logger: AppLoggerApi = logger
    val eventLogger: EventLoggerApi = eventLogger
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Uses the email of a loaded account as the identifier; any other auth state gives null, which
     * resubscribeDienst treats as a failure.
     */
    private suspend fun getAuthAccount(): String? {
        return when (val authState = authService.loadCurrentAccount()) {
            is AccountLoaded -> authState.account.email
            else -> null
        }
    }

    suspend fun resubscribeDienst(): SubscriptionResult {
        val accountId = getAuthAccount()
        if (accountId == null) {
            logger.severe(ConstantFactory(5))
            return SubscriptionFailure
        }
        // Only leading '0' characters are removed: "00123" becomes "123" and the topic dienst_123,
        // while "000" becomes empty.
        val fnrId = accountId.trimStart { it == '0' }

        val lastTopic = preferences.preferences.getString("dienst", null)
        if (lastTopic != null) {
            // The old topic is dropped and awaited before subscribing, so the device still ends up
            // subscribed when the old name equals the new one. The result is ignored, and a
            // success clears the stored dienst key.
            suspendCoroutine<SubscriptionResult> { continuation ->
                val unsubscribeTask = messaging.unsubscribeFromTopic(lastTopic)
                unsubscribeTask
                    .addOnCanceledListener { logger.severe { "Unsubscribing from dienst-topic cancelled" } }
                    .addOnFailureListener { exception ->
                        logger.error(exception) { "Unsubscribing from dienst-topic failed" }
                    }
                    .addOnCompleteListener(TopicSubscriptionListener(this, lastTopic, continuation, 1))
            }
        }
        val topicName = "dienst_$fnrId"
        // The completion listener stores topicName under dienst only when subscribing succeeds,
        // and the listener's result is what this method returns.
        return suspendCoroutine { continuation ->
            val topicTask = messaging.subscribeToTopic(topicName)
            topicTask.addOnCompleteListener(TopicSubscriptionListener(this, topicName, continuation, 0))
        }
    }

    suspend fun subscribeBriberia(nummer: Int, datum: LocalDate): SubscriptionResult {
        logger.info(BriberiaMessage(nummer, 0))
        // Any stored briberia topic is dropped first, keeping at most one briberia subscription;
        // that result is ignored.
        unsubscribeBriberia()
        // The topic has the form briberia_<nummer>_<yyyy-MM-dd>.
        val topicName = "briberia_${nummer}_${dateFormatter.format(datum)}"
        // The continuation is handed to TrainSubscriptionListener, and the value it resumes with
        // decides below whether the topic name is stored.
        val result = suspendCoroutine<SubscriptionResult> { continuation ->
            val subscribeTask = messaging.subscribeToTopic(topicName)
            subscribeTask.addOnCompleteListener(TrainSubscriptionListener(continuation))
        }
        when (result) {
            is SubscriptionSuccess -> {
                logger.info(BriberiaMessage(nummer, 1))
                eventLogger.trackEvent("Subscribed to briberia", "treinnummer" to nummer.toString())
                // Storing the name lets the next subscribeBriberia call find and drop this topic
                // first.
                with(preferences.editor) {
                    putString("briberia", topicName)
                    commit()
                }
            }

            else -> {
                logger.severe(BriberiaMessage(nummer, 2))
                eventLogger.trackEvent("Failed to subscribe to briberia", "treinnummer" to nummer.toString())
            }
        }
        return result
    }

    /** Subscribes to the push topic of the ride [trackedBriberiaIdentificatie] (subscribeBriberia). */
    suspend fun subscribe(trackedBriberiaIdentificatie: BriberiaIdentificatie): SubscriptionResult =
        subscribeBriberia(trackedBriberiaIdentificatie.nummer, trackedBriberiaIdentificatie.datum)

    /** Unsubscribes from the stored dienst topic, if any; a success removes the stored name. */
    suspend fun unsubscribeDienst(): SubscriptionResult {
        // Without a stored topic there is nothing to leave, so success is returned without a
        // Firebase call.
        val lastTopic = preferences.preferences.getString("dienst", null) ?: return SubscriptionSuccess
        logger.info(LogMessageSupplier(lastTopic, 2))
        return suspendCoroutine { continuation ->
            val unsubscribeTask = messaging.unsubscribeFromTopic(lastTopic)
            unsubscribeTask.addOnCompleteListener(TopicSubscriptionListener(this, lastTopic, continuation, 1))
        }
    }

    private suspend fun unsubscribeBriberia(): SubscriptionResult {
        // Same shortcut as unsubscribeDienst; kind 2 selects the listener branch that clears the
        // briberia key on success.
        val lastTopic = preferences.preferences.getString("briberia", null) ?: return SubscriptionSuccess
        return suspendCoroutine { continuation ->
            val unsubscribeTask = messaging.unsubscribeFromTopic(lastTopic)
            unsubscribeTask.addOnCompleteListener(
                TopicSubscriptionListener(
                    this@SubscriptionManager, lastTopic, continuation, 2
                )
            )
        }
    }
}
