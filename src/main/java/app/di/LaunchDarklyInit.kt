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

/**
 * Sets up the LaunchDarkly client for the single "default" environment with a "not-logged-on"
 * context. It waits up to the configured timeout, then attaches the flag listener and starts
 * authentication.
 */
internal suspend fun MainActivity.launchDarklyInit() {
    val mApplication: Application = application
    val mClientID = dependencies.launchDarklyFacade.value
    val env = HashMap<String, String>()
    env["default"] = "<LAUNCHDARKLY_MOBILE_KEY>"
    val serviceUris = ServiceUris(
        com.launchdarkly.sdk.android.D_2.a,
        com.launchdarkly.sdk.android.D_2.b,
        com.launchdarkly.sdk.android.D_2.c,
        29
    )
    val events = com.launchdarkly.sdk.android.k_2()
    events.a = 3600000
    events.b = 1000
    val polling = com.launchdarkly.sdk.android.i()
    polling.a = 100
    polling.b = 900000
    polling.c = 30000
    val httpsconf = com.launchdarkly.sdk.android.j()
    httpsconf.a = 10000
    val builder: LDConfig = LDConfig(
        env,
        serviceUris,
        events,
        polling,
        httpsconf,
        false,
        TransitFactory(21)
    )
    val context: LDContext =
        LDContext.a(com.launchdarkly.sdk.c_2.e, "not-logged-on", null, null, false, null, false)

    // startWait is in seconds: it is read as TimeUnit.SECONDS below, and a value of 15 or more
    // only logs a warning.
    val startWait = mClientID.timeout

    LDClient.d(builder)
    (LDClient.b().d as h4.a_2).a(startWait, "Initializing Client and waiting up to {} for initialization to complete", 2)
    if (startWait >= 15) {
        (LDClient.b().d as h4.a_2).b(
            3,
            "LDClient.init called with start wait time parameter of {} seconds.  We recommend a timeout of less than {} seconds.",
            startWait,
            15
        )
    }

    // With an invalid context no clients are built; the future carries the error instead, so the
    // wait below ends in its catch path.
    val clientFuture: Future<*> = if (!context.o()) {
        com.launchdarkly.sdk.android.x_2(
            0,
            com.launchdarkly.sdk.android.B_2("Client initialization requires a valid evaluation context (" + context.c() + ")")
        )
    } else {
        val clientLogger: u2.i = LDClient.d(builder)
        val future = com.launchdarkly.sdk.android.u_2()
        var primaryInstance: Future<*>? = null
        var primaryClient: LDClient? = null
        var initFailed = false
        // The lock on LDClient.r guards LDClient.q. A repeated call gets the existing "default"
        // client instead of a second set of clients.
        synchronized(LDClient.r) {
            if (LDClient.q != null) {
                clientLogger.L("LDClient.init() was called more than once! returning primary instance.")
                // This return leaves only the synchronized block; primaryInstance carries the
                // result out once the lock is released.
                primaryInstance = com.launchdarkly.sdk.android.x_2(1, LDClient.q["default"])
                return@synchronized
            }
            val platformState = com.launchdarkly.sdk.android.f_2(clientLogger)
            val stateProvider = com.launchdarkly.sdk.android.d_2(mApplication, platformState, clientLogger)
            val store = a4.c_2(17, mApplication)
            val storeWrapper = com.launchdarkly.sdk.android.n_2(store, clientLogger)
            E7.j.O(store, clientLogger)
            val hooks = ArrayList<i4.a_2>()
            hooks.add(i4.a_2())
            var index = 0
            while (index < hooks.size - 1) {
                hooks[index]
                index++
                hooks[index]
            }
            val firstHook = hooks[0]
            K4.c_2(storeWrapper)
            val clients = HashMap<String, LDClient>()
            // One client per env entry; env holds only "default", so this runs once. The client
            // whose key matches the "default" key becomes primary.
            for ((key, mobileKey) in env) {
                val client: LDClient
                val isPrimary: Boolean
                try {
                    val environmentData = com.launchdarkly.sdk.android.E_2(storeWrapper, mobileKey)
                    client = LDClient(stateProvider, firstHook, platformState, environmentData, context, builder, mobileKey, key)
                    clients[key] = client
                    isPrimary = mobileKey == builder.a["default"]
                } catch (e: com.launchdarkly.sdk.android.B_2) {
                    future.a(e)
                    initFailed = true
                    return@synchronized
                }
                if (isPrimary) {
                    primaryClient = client
                }
            }
            LDClient.q = clients
        }
        val existing = primaryInstance
        if (existing != null) {
            existing
        } else {
            if (!initFailed) {
                // The counter starts at the number of environments, 1 here, and is shared by every
                // client's start through one callback.
                val remaining = AtomicInteger(builder.a.size)
                val callback = com.launchdarkly.sdk.android.o_2(remaining, future, primaryClient)
                for (client in LDClient.q.values) {
                    val connectivity: com.launchdarkly.sdk.android.p = client.n
                    var started = false
                    synchronized(connectivity) {
                        // Each connection starts at most once. getAndSet(true) on l claims the
                        // start, and a set m skips it.
                        if (!connectivity.m.get() && !connectivity.l.getAndSet(true)) {
                            started = connectivity.c(true, callback)
                        }
                    }
                    if (started) {
                        val eventProcessor = client.k
                        val identifyEvent = m4.o_2(System.currentTimeMillis(), context)
                        val processor = eventProcessor.d
                        if (!processor.r.get()) {
                            // Each started client queues one identify event. When the queue is
                            // full the event is dropped, and the warning is logged only the first
                            // time because z is set before its old value is checked.
                            if (processor.e.offer(m4.f_2(1, identifyEvent, false))) {
                                continue
                            }
                            val alreadyWarned = processor.z
                            processor.z = true
                            if (!alreadyWarned) {
                                processor.A.L("Events are being produced faster than they can be processed; some events will be dropped")
                            }
                        }
                    }
                }
            }
            future
        }
    }

    // A failed or timed-out start is logged and not rethrown, so setup below always continues.
    try {
        clientFuture.get(startWait.toLong(), TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
        LDClient.b().B("Exception during Client initialization: {}", e)
        LDClient.b().x(A4.c_2.w(e))
        LDClient.q["default"]
    } catch (e: InterruptedException) {
        LDClient.b().B("Exception during Client initialization: {}", e)
        LDClient.b().x(A4.c_2.w(e))
        LDClient.q["default"]
    } catch (e: TimeoutException) {
        (LDClient.b().d as h4.a_2).a(
            startWait,
            "Client did not successfully initialize within {} seconds. It could be taking longer than expected to fetch data. Client can be used immediately and will continue retrying in the background.",
            3
        )
        LDClient.q["default"]
    }

    // The listener is attached after the wait, whether initialization completed, failed or timed
    // out.
    val flagStatus: FlagStatus = dependencies.flagStatus.value
    val flagListener = FlagsListener(flagStatus)
    flagStatus.flagsListener = flagListener
    val client: LDClient = flagStatus.client.value

    client.e.e.add(flagStatus.flagsListener)

    // Authentication starts only after the flag listener is in place.
    dependencies.authClient.authenticate()
}
