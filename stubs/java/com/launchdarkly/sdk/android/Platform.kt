// Stand-in for the LaunchDarkly Android SDK (not served): the task executor, platform state, the
// store wrapper and the per-environment data that LaunchDarklyInit builds before its clients.
package com.launchdarkly.sdk.android

import android.app.Application
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The task executor; the stub's only keeps the logger (its platform state runs the tasks). */
class TaskExecutor(@JvmField val logger: u2.LDLogger)

/**
 * Platform state (network, foreground); the stub watches neither. It runs the clients' background
 * work (flag loads) on one daemon thread.
 */
class PlatformState(
    @JvmField val application: Application,
    @JvmField val taskExecutor: TaskExecutor,
    private val logger: u2.LDLogger,
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "LaunchDarkly-tasks").apply { isDaemon = true }
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}

/** The SDK's store with its logger; the stub keeps nothing on disk. */
class PersistentDataStoreWrapper(@JvmField val store: a4.PersistentDataStore, @JvmField val logger: u2.LDLogger)

/** One environment's data; a blank mobile key is refused with [LaunchDarklyException]. */
class PerEnvironmentData(@JvmField val store: PersistentDataStoreWrapper, mobileKey: String?) {
    @JvmField
    val mobileKey: String = if (mobileKey.isNullOrBlank()) throw LaunchDarklyException("Mobile key must not be empty") else mobileKey
}
