/*
 * Receives Firebase push messages and turns them into emissions on shared flows held by the
 * dependency container. A sender naming a train number and a date becomes a BriberiaIdentificatie
 * emitted on briberiaUpdates. Any other sender is handed to FcmMessageHandler. The lateinit fields
 * are filled in onCreate, which the platform runs before any message is delivered. Failures are
 * logged to both the feature logger and the event logger instead of being rethrown.
 */
package nl.ns.mijnvertrektijd.android_services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.dienst.DienstApiClient
import app.dienst.BriberiaSource
import java.time.LocalDate
import app.sync.FcmMessageHandler
import app.sync.LogMessageSupplier
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import app.logging.EventLogger
import briberia.BriberiaIdentificatie
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {
    lateinit var logger: AppLogger
    lateinit var eventLogger: EventLogger
    lateinit var briberiaUpdateSender: BriberiaSource
    lateinit var dienstUpdateReceiver: DienstApiClient


    override fun onMessageReceived(message: RemoteMessage) {
        // A message with no sender is dropped before anything is tracked or logged.
        val from: String = message.from ?: return

        eventLogger.trackEvent("FCM Message received")
        logger.info {
            from
        }

        // runBlocking holds the messaging thread until the handling finishes, so onMessageReceived
        // returns only after the emit has returned.
        runBlocking {
            try {
                when {
                    // Expects "briberia_<trainNumber>_<yyyy-MM-dd>" (SubscriptionManager's topic). A
                    // "/topics/" prefix still splits into three parts. Any other part count is dropped
                    // silently. A bad number or date throws here, outside handleBriberiaUpdate's try,
                    // and is caught below.
                    from.contains("briberia_") -> from.split("_")
                        .takeIf { it.size == 3 }
                        ?.let { (_, trainNumber, datum) ->
                            handleBriberiaUpdate(
                                trainNumber = trainNumber.toInt(radix = 10),
                                datum = LocalDate.parse(datum)
                            )
                        }
                    // "dienst_<id>" is a dienst update; any other sender is logged and ignored.
                    else -> FcmMessageHandler(from, this@FirebaseMessagingServiceImpl).handle()
                }
            } catch (e: RuntimeException) {
                // A topic whose number or date does not parse; the updates catch their own errors.
                logger.warning(LogMessageSupplier(from, 1))
            }
        }
    }

    /**
     * Builds the identifier and emits it. Any exception from building or emitting is logged to
     * both loggers and swallowed, so it never reaches the catch in onMessageReceived.
     */
    suspend fun handleBriberiaUpdate(trainNumber: Int, datum: LocalDate) {
        try {
            val identificatie = BriberiaIdentificatie(trainNumber, datum)
            briberiaUpdateSender.briberiaUpdates.emit(identificatie)
        } catch (e: Exception) {
            logger.error(e) { "Error handling FCM BriberiaUpdate message" }
            eventLogger.logError("Unable to handle FCM briberia update", e)
        }
    }

    /**
     * Emits a bare Unit, so the signal carries no dienst identifier; errors are logged and
     * swallowed in the same way as on the briberia path.
     */
    suspend fun handleDienstUpdate() {
        try {
            dienstUpdateReceiver.dienstUpdates.emit(Unit)
        } catch (e: Exception) {
            logger.error(e) { "Error handling FCM DienstUpdate message" }
            eventLogger.logError("Unable to handle FCM dienst update", e)
        }

    }

    override fun onNewToken(token: String) {
        // The token is neither stored nor forwarded, and the log line leaves out its value.
        logger.debug { "New FCM Token" }
    }

    override fun onCreate() {
        super.onCreate()
        val dependencies = (application as MijnVertrektijdApplication).dependencies.value
        eventLogger = dependencies.eventLogger
        logger = dependencies.featureLoggingFactory.getLogger(FirebaseMessagingServiceImpl::class.java)
        // Both of these are lazy values forced here, so creating this service builds the train
        // countdown factory and the dienst service.
        briberiaUpdateSender = dependencies.trainCountdownFactory.value.briberiaUpdateReceiver
        dienstUpdateReceiver = dependencies.dienstService.value
    }
}
