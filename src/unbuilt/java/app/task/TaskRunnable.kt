/*
 * Runs one of several small jobs picked by what, each acting on target with argument: one-time
 * value provision, queued supplier registration, thread setup around a runnable, callable and
 * loader completion, delayed install scheduling, NFC tag waiting, an OTP connection worker loop,
 * flag change notification, event pipeline delivery, serial queue stepping, typeface and job
 * callbacks, and view dispatch. The runnable keeps no state beyond its three fields. Exceptions
 * escape run except where a case catches them.
 */
package app.task

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.nfc.tech.IsoDep
import android.os.Looper
import android.os.StrictMode
import android.util.LongSparseArray

import androidx.profileinstaller.ProfileInstallerInitializer

import callbacks.Outcome
import callbacks.ResultCallback

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.launchdarkly.sdk.android.G_2

import concurrent.TaskFutureBase

import device.DeviceConnection

import events.EventPipeline

import flags.FlagChangeRelay
import flags.FlagEntry

import fonts.FontCallbackRelay

import futures.CompletionHandle

import inject.ValueSupplier

import keyconnection.OtpLink

import loaders.ValueLoader

import logging.LogHelper

import nfc.NfcSession

import otp.ConnectionWorker
import otp.OtpConnections

import results.SuccessCallback

import startup.DelayedInstallTask
import startup.MainHandlers

import streaming.MessageHandler

import tasks.TaskResultSink

import threads.ListenableTask
import threads.ThreadSettings

import java.io.IOException
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import ui.HostView
import ui.VirtualViewDispatch

import work.SerialQueue

/**
 * Dispatches on what. target and argument are cast to the types each case expects, so a
 * mismatched pair fails with ClassCastException when the task runs.
 */
public class TaskRunnable(val target: Any?, val what: Int, val argument: Any?): Runnable {
    /**
     * Each run casts target and argument afresh, so the same instance can be run more than once;
     * case 0 then throws on the second run.
     */
    override fun run() {
        when (what) {
            0 -> {
                val deferred = target as DeferredValue
                val supplier = argument as ValueSupplier
                // Provision is one-time: a delegate other than EMPTY means a value was already
                // set, and a second call throws.
                if (deferred.delegate !== DeferredValue.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the lock together with setting
                // the delegate, then called outside it so its code runs without holding deferred's
                // lock.
                val handler = synchronized(deferred) {
                    val waiting = deferred.pendingHandler
                    deferred.pendingHandler = null
                    deferred.delegate = supplier
                    waiting
                }
                handler?.handle(supplier)
            }
            1 -> {
                val holder = target as LazySetHolder
                val supplier = argument as ValueSupplier
                synchronized(holder) {
                    // Null values means the set is not yet built, so the supplier is queued;
                    // afterwards supplier.get() runs immediately, still under the holder's lock.
                    if (holder.values == null) {
                        holder.pendingSuppliers.add(supplier)
                    } else {
                        holder.values!!.add(supplier.get())
                    }
                }
            }
            2 -> {
                val settings = target as ThreadSettings
                // Priority and StrictMode policy apply to the current thread before argument runs;
                // a null policy leaves the thread's policy unchanged.
                android.os.Process.setThreadPriority(settings.priority)
                val policy = settings.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            3 -> {
                val callable = target as Callable<*>
                val completion = argument as CompletionHandle
                try {
                    val result = callable.call()
                    val future = completion.future as ListenableTask
                    // A null result is stored as NULL_VALUE so that null in the future still means
                    // not completed; the compare-and-set succeeds only if no value was set yet,
                    // otherwise the result is dropped.
                    val value = result ?: TaskFutureBase.NULL_VALUE
                    if (TaskFutureBase.atomics.compareAndSetValue(future, null, value)) {
                        TaskFutureBase.complete(future)
                    }
                } catch (ex: Exception) {
                    // Only exceptions from call or completion reach setFailure; Errors propagate.
                    completion.setFailure(ex)
                }
            }
            4 -> {
                val mainHandler = MainHandlers.createAsync(Looper.getMainLooper())
                // nextInt(1000) gives 0 to 999, so the install task runs 5000 to 5999 ms later on
                // the main looper.
                val delay = Random().nextInt(Math.max(1000, 1))
                mainHandler.postDelayed(DelayedInstallTask(argument as Context, 0), (delay + 5000).toLong())
            }
            5 -> {
                val loader = target as ValueLoader
                val sink = argument as TaskResultSink
                try {
                    // Exceptions from load or from deliver both end in sink.task.fail.
                    sink.deliver(loader.load())
                } catch (ex: Exception) {
                    sink.task.fail(ex)
                }
            }
            6 -> {
                val session = target as NfcSession
                try {
                    val isoDep = IsoDep.get(session.tag)
                    isoDep.connect()
                    // Polls every 250 ms until the tag disconnects. Security, interrupt and I/O
                    // errors end the wait silently, and argument runs in every case.
                    while (isoDep.isConnected) Thread.sleep(250L)
                } catch(e: SecurityException) {
                } catch(e: InterruptedException) {
                } catch(e: IOException) {
                }
                (argument as Runnable).run()
            }
            7 -> {
                val worker = target as ConnectionWorker
                // If opening fails, argument receives the failure once and no queued callback is
                // served.
                val cachedOtpConnection = try {
                    worker.session.device.openConnection(OtpLink::class.java) as OtpLink
                } catch (e: IOException) {
                    val failure = Outcome.failure(e)
                    (argument as ResultCallback).invoke(failure)
                    return
                }
                try {
                    try {
                        // The loop serves each queued callback with the same open connection; an
                        // interrupted take is printed and retried, so only CLOSE_SIGNAL ends the
                        // loop.
                        while (true) {
                            val callback = try {
                                worker.queue.take() as ResultCallback
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                continue
                            }
                            if (callback === OtpConnections.CLOSE_SIGNAL) {
                                OtpConnections.logger.debug("Closing CachedOtpConnection")
                                break
                            }
                            // An exception thrown by one callback is logged and the loop continues
                            // with the next.
                            try {
                                val result = Outcome(cachedOtpConnection, null)
                                callback.invoke(result)
                            } catch (e: Exception) {
                                LogHelper.log(
                                    1, OtpConnections.logger,
                                    "OtpConnection callback threw an exception", e
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        // On any throwable the connection is closed first; a close failure is
                        // attached as suppressed before the original is rethrown.
                        try {
                            (cachedOtpConnection as DeviceConnection).close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    (cachedOtpConnection as DeviceConnection).close()
                } catch(e: IOException) {
                    // An IOException from the loop or from close reaches argument as a failure.
                    val failure = Outcome.failure(e)
                    (argument as ResultCallback).invoke(failure)
                }
            }
            // For every listener relay, each key in argument that has an entry in the relay's
            // registry is notified; keys without entries are skipped.
            8 -> ((target as com.launchdarkly.sdk.android.ContextDataManager).allFlagsListeners as CopyOnWriteArrayList<FlagChangeRelay>).forEach { relay ->
                val registry = relay.owner
                (argument as List<String>).forEach { flagKey ->
                    val entry = registry.entries[flagKey] as FlagEntry?
                    if (entry != null) registry.notifyChanged(entry)
                }
            }
            9 -> {
                val k = target as G_2
                val callback = argument as SuccessCallback?
                android.os.Process.setThreadPriority(10)
                // The state change happens under k's lock; the optional callback gets null only
                // after the lock is released.
                synchronized(k) {
                    val oldBackgroundThread = k.a_3
                    oldBackgroundThread?.close()
                    k.k = false
                    k.a_3 = null
                    k.o.x("Stopped.")
                }
                callback?.onSuccess(null)
            }
            // target is not read in this case.
            10 -> {
                (argument as Runnable).run()
            }
            11 -> {
                (target as EventPipeline).fail(argument as Throwable)
            }
            12 -> {
                val message = argument as String
                val pipeline = target as EventPipeline
                // A handler exception is passed to reportError rather than escaping run.
                try {
                    (pipeline.handler as MessageHandler).handle(message)
                } catch (e: Exception) {
                    pipeline.reportError(e)
                }
            }
            13 -> {
                val runnable = argument as Runnable
                val queue = target as SerialQueue
                // finally schedules the queue's next task even if this runnable throws; the
                // exception still propagates.
                try {
                    runnable.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            14 -> {
                val relay = target as FontCallbackRelay
                // The typeface in argument is handed to the relay on whichever thread runs this
                // task.
                relay.onTypefaceReady(argument as Typeface)
            }
            15 -> {
                io.opentelemetry.context.Context.a(target as io.opentelemetry.context.Context, argument as Runnable)
            }
            16 -> {
                val service = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // false as the second argument of jobFinished asks the job scheduler not to
                // reschedule this job.
                service.jobFinished(jobParameters, false)
            }
            else -> {
                // Every what value outside 0 to 16 ends here.
                VirtualViewDispatch.dispatch(target as HostView, argument as LongSparseArray<*>)
            }
        }
    }
}
