// Stand-in for the LaunchDarkly Android SDK (not served): platform state, the task executor, the
// store wrapper and the per-environment data that LaunchDarklyInit builds before its clients.
package com.launchdarkly.sdk.android

import android.app.Application
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Platform state (network, foreground); the stub watches neither and only keeps the logger. */
class f_2(@JvmField val logger: u2.i)

/** Runs the clients' background work (flag loads) on one daemon thread. */
class d_2(
    @JvmField val application: Application,
    @JvmField val platformState: f_2,
    private val logger: u2.i,
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "LaunchDarkly-tasks").apply { isDaemon = true }
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}

/** The SDK's store with its logger; the stub keeps nothing on disk. */
class n_2(@JvmField val store: a4.c_2, @JvmField val logger: u2.i)

/** One environment's data; a blank mobile key is refused with [B_2]. */
class E_2(@JvmField val store: n_2, mobileKey: String?) {
    @JvmField
    val mobileKey: String = if (mobileKey.isNullOrBlank()) throw B_2("Mobile key must not be empty") else mobileKey
}
