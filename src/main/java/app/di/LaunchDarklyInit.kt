/*
 * Configures and starts the LaunchDarkly SDK for the activity, then wires flag updates and starts
 * authentication. It builds one LDConfig from a single "default" environment, the standard
 * endpoints and streaming, event and HTTP settings, and a single context keyed "not-logged-on".
 * Client creation is done inline under LDClient.initLock, which publishes LDClient.instances.
 * After that, each client's data source is started and an identify event is queued. The activity
 * then blocks on the resulting future for up to the facade's timeout. Execution, interruption and
 * timeout failures are only logged, so FlagsListener registration and authenticate() run in every
 * one of those cases.
 */
package app.di

import android.app.Application
import app.transit.util.TransitFactory
import app.ui.compose.FlagStatus
import app.ui.compose.FlagsListener
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import nl.ns.mijnvertrektijd.MainActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun MainActivity.launchDarklyInit() {
    val mApplication: Application = application
    // The facade's timeout is the start wait in seconds, because the get at the end passes it with
    // TimeUnit.SECONDS.
    val launchDarklyFacade = dependencies.launchDarklyFacade.value
    // Environment name mapped to mobile key. With only the "default" entry, the loop further down
    // builds exactly one client.
    val env = HashMap<String, String>()
    env["default"] = "<LAUNCHDARKLY_MOBILE_KEY>"
    val serviceUris = ServiceUris(
        com.launchdarkly.sdk.android.StandardEndpoints.DEFAULT_POLLING_BASE_URI,
        com.launchdarkly.sdk.android.StandardEndpoints.DEFAULT_STREAMING_BASE_URI,
        com.launchdarkly.sdk.android.StandardEndpoints.DEFAULT_EVENTS_BASE_URI,
        29
    )
    val dataSource = com.launchdarkly.sdk.android.StreamingDataSourceBuilder()
    // Worked values: 3600000 ms is one hour between background polls, and the first reconnect
    // waits 1000 ms, or one second.
    dataSource.backgroundPollIntervalMillis = 3600000
    dataSource.initialReconnectDelayMillis = 1000
    val events = com.launchdarkly.sdk.android.EventProcessorBuilder()
    // Events are buffered up to 100. Diagnostics are recorded every 900000 ms (15 minutes), and
    // events are flushed every 30000 ms (30 seconds).
    events.capacity = 100
    events.diagnosticRecordingIntervalMillis = 900000
    events.flushIntervalMillis = 30000
    val httpsconf = com.launchdarkly.sdk.android.HttpConfigurationBuilder()
    // A connection attempt gives up after 10000 ms, or ten seconds.
    httpsconf.connectTimeoutMillis = 10000
    val config: LDConfig = LDConfig(
        env,
        serviceUris,
        dataSource,
        events,
        httpsconf,
        false,
        TransitFactory(21)
    )
    // Single context of the default kind with key "not-logged-on". Its validity decides the branch
    // taken below.
    val context: LDContext =
        LDContext.createSingle(com.launchdarkly.sdk.ContextKind.DEFAULT, "not-logged-on", null, null, false, null, false)

    val startWait = launchDarklyFacade.timeout

    LDClient.initSharedLogger(config)
    (LDClient.getSharedLogger().channel as h4.LevelFilterChannel).log(startWait, "Initializing Client and waiting up to {} for initialization to complete", 2)
    // Any wait of 15 seconds or more logs the recommendation warning, for example a timeout of 20.
    // A wait of 10 does not.
    if (startWait >= 15) {
        (LDClient.getSharedLogger().channel as h4.LevelFilterChannel).log(
            3,
            "LDClient.init called with start wait time parameter of {} seconds.  We recommend a timeout of less than {} seconds.",
            startWait,
            15
        )
    }

    // An invalid context skips client creation entirely. The result is an already completed future
    // holding a LaunchDarklyException that carries the context's error text.
    val clientFuture: Future<*> = if (!context.isValid()) {
        com.launchdarkly.sdk.android.LDCompletedFuture(
            0,
            com.launchdarkly.sdk.android.LaunchDarklyException("Client initialization requires a valid evaluation context (" + context.getError() + ")")
        )
    } else {
        val clientLogger: u2.LDLogger = LDClient.initSharedLogger(config)
        val future = com.launchdarkly.sdk.android.LDAwaitFuture()
        // These are written inside the synchronized lambda and read after it. return@synchronized
        // only leaves the lambda, so they tell the code after the lock which exit was taken.
        var primaryInstance: Future<*>? = null
        var primaryClient: LDClient? = null
        var initFailed = false
        // The lock on LDClient.initLock guards LDClient.instances. A repeated call gets the
        // existing "default" client instead of a second set of clients.
        synchronized(LDClient.initLock) {
            if (LDClient.instances != null) {
                clientLogger.warn("LDClient.init() was called more than once! returning primary instance.")
                // An existing client set short-circuits everything. The completed future holds the
                // current "default" client, and no data source or identify event is started for
                // it.
                primaryInstance = com.launchdarkly.sdk.android.LDCompletedFuture(1, LDClient.instances["default"])
                return@synchronized
            }
            val taskExecutor = com.launchdarkly.sdk.android.TaskExecutor(clientLogger)
            val platformState = com.launchdarkly.sdk.android.PlatformState(mApplication, taskExecutor, clientLogger)
            // One store, and one wrapper around it, is shared by every environment. Migration runs
            // on the store before any client is built over it.
            val store = a4.PersistentDataStore(17, mApplication)
            val storeWrapper = com.launchdarkly.sdk.android.PersistentDataStoreWrapper(store, clientLogger)
            E7.j.migrateWhenNeeded(store, clientLogger)
            val reporters = ArrayList<i4.SDKEnvironmentReporter>()
            reporters.add(i4.SDKEnvironmentReporter())
            var index = 0
            while (index < reporters.size - 1) {
                reporters[index]
                index++
                reporters[index]
            }
            val environmentReporter = reporters[0]
            K4.c_2(storeWrapper)
            val clients = HashMap<String, LDClient>()
            for ((key, mobileKey) in env) {
                val client: LDClient
                val isPrimary: Boolean
                try {
                    // If building a client throws for any key, the exception goes onto the future
                    // and the lock block is abandoned. LDClient.instances then stays unassigned.
                    val environmentData = com.launchdarkly.sdk.android.PerEnvironmentData(storeWrapper, mobileKey)
                    client = LDClient(platformState, environmentReporter, taskExecutor, environmentData, context, config, mobileKey, key)
                    clients[key] = client
                    // Only the client whose mobile key equals the config's "default" key becomes
                    // primaryClient, which is handed to InitCallback.
                    isPrimary = mobileKey == config.mobileKeys["default"]
                } catch (e: com.launchdarkly.sdk.android.LaunchDarklyException) {
                    future.setException(e)
                    initFailed = true
                    return@synchronized
                }
                if (isPrimary) {
                    primaryClient = client
                }
            }
            // Instances are published only after every client was built, still under the lock. A
            // later caller at the null check therefore sees the complete map.
            LDClient.instances = clients
        }
        val existing = primaryInstance
        if (existing != null) {
            existing
        } else {
            if (!initFailed) {
                // The countdown starts at the number of mobile keys in the config, for example 1
                // with the single "default" entry. It is shared with the future and primaryClient
                // through one callback.
                val remaining = AtomicInteger(config.mobileKeys.size)
                val callback = com.launchdarkly.sdk.android.InitCallback(remaining, future, primaryClient)
                // Every published client is started here, not only the primary one.
                for (client in LDClient.instances.values) {
                    val connectivity: com.launchdarkly.sdk.android.ConnectivityManager = client.connectivityManager
                    var started = false
                    synchronized(connectivity) {
                        // Each connection starts at most once. getAndSet(true) on started claims
                        // the start, and a set closed skips it.
                        if (!connectivity.closed.get() && !connectivity.started.getAndSet(true)) {
                            started = connectivity.updateDataSource(true, callback)
                        }
                    }
                    // Events are sent only when this call actually started the data source. A
                    // closed or already started connection skips the identify event.
                    if (started) {
                        val eventProcessor = client.eventProcessor
                        val identifyEvent = m4.IdentifyEvent(System.currentTimeMillis(), context)
                        val processor = eventProcessor.dispatcher
                        if (!processor.closed.get()) {
                            // Each started client queues one identify event. When the queue is
                            // full the event is dropped, and the warning is logged only the first
                            // time because inputCapacityExceeded is set before its old value is
                            // checked.
                            if (processor.inbox.offer(m4.EventProcessorMessage(1, identifyEvent, false))) {
                                continue
                            }
                            val alreadyWarned = processor.inputCapacityExceeded
                            processor.inputCapacityExceeded = true
                            if (!alreadyWarned) {
                                processor.logger.warn("Events are being produced faster than they can be processed; some events will be dropped")
                            }
                        }
                    }
                }
            }
            // The future's outcome is set either by setException in the build loop or through the
            // callback given to the data sources.
            future
        }
    }

    try {
        // Blocks for at most startWait seconds, for example 5 seconds if the facade's timeout is
        // 5. Each of the three caught outcomes only logs and lets startup continue.
        clientFuture.get(startWait.toLong(), TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
        LDClient.getSharedLogger().error("Exception during Client initialization: {}", e)
        LDClient.getSharedLogger().debug(A4.LogValues.exceptionTrace(e))
        LDClient.instances["default"]
    } catch (e: InterruptedException) {
        LDClient.getSharedLogger().error("Exception during Client initialization: {}", e)
        LDClient.getSharedLogger().debug(A4.LogValues.exceptionTrace(e))
        LDClient.instances["default"]
    } catch (e: TimeoutException) {
        (LDClient.getSharedLogger().channel as h4.LevelFilterChannel).log(
            startWait,
            "Client did not successfully initialize within {} seconds. It could be taking longer than expected to fetch data. Client can be used immediately and will continue retrying in the background.",
            3
        )
        LDClient.instances["default"]
    }

    // The listener is stored on flagStatus before the client is read. This way, the instance added
    // to allFlagsListeners is the same one flagStatus holds.
    val flagStatus: FlagStatus = dependencies.flagStatus.value
    val flagListener = FlagsListener(flagStatus)
    flagStatus.flagsListener = flagListener
    val client: LDClient = flagStatus.client.value

    // The listener is added straight to the client's context data manager, so it is registered
    // only after the wait above has ended.
    client.contextDataManager.allFlagsListeners.add(flagStatus.flagsListener)

    // Authentication starts only once flag setup is done, whether initialization succeeded, failed
    // or timed out.
    dependencies.authenticationService.authenticate()
}
