/*
 * A foreground service that runs synchronisation for a dienst, driven by a string command in the
 * "cmd" extra of each start intent. onCreate creates the notification channel and puts the service
 * in the foreground straight away. onStartCommand then dispatches on the command. The two start
 * commands cancel the tracked syncJob and launch a new one in the service scope. The stop command
 * cancels alarms and the push topic and then stops the service. The other commands forward to the
 * wearable or complete a waiting alarm. onDestroy clears the "TgvStatus" flag and cancels the
 * scope's SupervisorJob, which ends every coroutine launched in it.
 */
package nl.ns.mijnvertrektijd.android_services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import app.di.AppContainer
import holders.ServiceHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.AppLogger
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import nl.ns.mijnvertrektijd.R
import services.InitialSynchronisationState
import app.sync2.SynchronisationSession

class SynchronisationService : Service() {
    /**
     * A SupervisorJob keeps one failing child, such as a sync run, from cancelling the scope or
     * its siblings.
     */
    val job = SupervisorJob()
    /**
     * Work launched here starts on the main thread.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    val contextHolder: ServiceHolder = ServiceHolder(11, this)
    lateinit var dependencies: AppContainer
    lateinit var logger: AppLogger
    /**
     * Only the most recently launched sync is tracked; each start command replaces it.
     */
    var syncJob: Job? = null
    lateinit var notificationManager: NotificationManager
    lateinit var statusStore: SynchronisationSession


    /**
     * Each pending alarm is cancelled with AlarmManager, and then the map is cleared so the
     * registry no longer lists them. An empty registry only logs.
     */
    fun clearSubscriptionsAndStop() {
        val alarmRegistry = dependencies.alarmRegistry.value
        if (alarmRegistry.pendingAlarms.isEmpty()) {
            alarmRegistry.logger.log { "No alarms to cancel" }
        } else {
            alarmRegistry.pendingAlarms.forEach {
                alarmRegistry.logger.log { "Cancelling alarm ${it.key}" }
                alarmRegistry.alarmManager.cancel(it.value)
            }
            alarmRegistry.pendingAlarms.clear()
        }

        // Stop receiving push updates for the stored dienst
        val subscriptionManager = dependencies.subscriptionManager.value
        // The stored dienst string is used directly as the topic name; null means there is nothing
        // to unsubscribe from.
        val dienst = subscriptionManager.preferences.preferences.getString("dienst", null)
        if (dienst != null) {
            subscriptionManager.logger.log { "Unsubscribing from $dienst" }
            subscriptionManager.messaging.unsubscribeFromTopic(dienst)
        }

        // Stopping the service leads to onDestroy, which cancels any running syncJob.
        stopSelf()

    }

    /**
     * Binding is not supported; the activity's onBindToService starts the service instead.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NotificationManager::class.java)
        val dependencies = (application as MijnVertrektijdApplication).dependencies.value
        this.dependencies = dependencies
        logger = dependencies.featureLoggingFactory.getLogger(SynchronisationService::class)
        logger.debug { "SynchronisationService::onCreate" }

        // onCreate runs on the main thread, so this Main-dispatched launch runs after onCreate
        // returns, and statusStore is set only at that point.
        coroutineScope.launch {
            statusStore = dependencies.synchronisationSessionFactory.create(this@SynchronisationService)
        }

        val service = contextHolder.target as SynchronisationService

        // The channel ID must match the one passed to the builder below. Creating a channel that
        // already exists does not add a second one.
        notificationManager.createNotificationChannel(
            NotificationChannel(
            "SYNCHRONISATION_CHANNEL_V2",
            service.getString(R.string.synchronisation_notification_channel_label),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(false)

        })

        // setOngoing keeps the notification from being swiped away, and setOnlyAlertOnce stops
        // updates from alerting again.
        val notification = Notification
            .Builder(service, "SYNCHRONISATION_CHANNEL_V2")
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(service.getString(R.string.synchronisation_notification_label))
            .setSmallIcon(R.drawable.notification_icon)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()

        // Calling startForeground from onCreate meets the deadline set by startForegroundService
        // in MainActivity; the data-sync type must match the service's declared type.
        service.startForeground(342, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)

    }


    override fun onDestroy() {
        super.onDestroy()
        logger.debug { "SynchronisationService::onDestroy" }
        // commit writes synchronously, so the flag is stored before the display update below is
        // sent.
        dependencies.settings.value.editor.putBoolean("TgvStatus", false).commit()

        // Runs outside the service scope, which is cancelled below
        CoroutineScope(Dispatchers.Default).launch {
            dependencies.wearableService.value.sendDisplayUpdate()
        }

        // Cancels every coroutine launched in coroutineScope, including syncJob.
        job.cancel(CancellationException("SynchronisationService has been destroyed"))
    }


    /**
     * A null intent, such as a sticky restart, or a missing "cmd" extra falls through to
     * START_STICKY without doing anything.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.debug { "SynchronisationService::onStartCommand" }


        intent?.extras?.getString("cmd")?.let { key ->
            when (key) {
                "cmd_start_opgezochte_synchronisation" -> {
                    // The previous sync is cancelled before the dienst is checked, so an invalid
                    // request still ends the old run.
                    syncJob?.cancel()

                    // Unlike cmd_start_synchronisation, a missing dienst here also stops the
                    // service.
                    val dienst = intent.getStringExtra("dienst") ?: run {
                        logger.error(null) { "Unable to start synchronisation, dienst can not be null." }
                        stopSelf()
                        return START_STICKY
                    }

                    // With no zoekOpties, no new job is launched, and syncJob keeps pointing at
                    // the job that was just cancelled.
                    dependencies.zoekOptiesStore.value.zoekOpties?.let { zoekOpties ->


                        syncJob = coroutineScope.launch {
                            dependencies.synchroniser.synchroniseOpgezocht(dienst, zoekOpties)
                        }
                    }
                }

                "cmd_start_synchronisation" -> {
                    syncJob?.cancel()

                    // A missing dienst returns without calling stopSelf, so the service stays in
                    // the foreground with no sync running.
                    val dienst = intent.getStringExtra("dienst") ?: run {
                        logger.error(null) { "Unable to start synchronisation, dienst can not be null." }
                        return START_STICKY
                    }


                    syncJob = coroutineScope.launch {
                        dependencies.synchroniser.synchronise(dienst)
                    }
                }

                "cmd_stop_synchronisation" -> {
                    clearSubscriptionsAndStop()
                }

                "cmd_start_terugteller" -> {

                    logger.debug {
                        "cmd_start_terugteller"
                    }

                    val wearableService = dependencies.wearableService.value
                    // The stop string is sent as UTF-8 bytes, which is Kotlin's default for
                    // toByteArray.
                    val stop = intent.getStringExtra("stop") ?: run {
                        logger.error(null) { "Unable to start terugteller, stop can not be null." }
                        return START_STICKY
                    }


                    wearableService.sendMessage(
                        "/TRIGGER_AFTELLER",
                        stop.toByteArray()
                    )

                }
                "cmd_trigger_alarm" -> {
                    logger.debug { "CMD_TRIGGER_ALARM" }
                    val awaitableAlarm = dependencies.awaitableAlarm
                    awaitableAlarm.logger.log { "Alarm triggered" }
                    // A null completion does nothing, and complete returns false if it was already
                    // completed, so repeated triggers have no effect.
                    awaitableAlarm.completion?.complete(Unit)
                }

                else -> {}

            }

        }

        // Every path ends with START_STICKY, so the system may restart the service with a null
        // intent.
        return START_STICKY
    }
    companion object {
        /**
         * The companion holds a single state flow shared by all instances that outlives any one
         * service; readOnlySynchronisationState exposes it without write access.
         */
        val synchronisationState = MutableStateFlow(InitialSynchronisationState)
        val readOnlySynchronisationState = synchronisationState.asStateFlow()
    }
}
