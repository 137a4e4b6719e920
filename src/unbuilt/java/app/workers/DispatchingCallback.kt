/*
 * Implements several callback interfaces in one class: kind chooses the behaviour inside each
 * method, and payload carries the object it acts on. Task callbacks complete wakeful intents,
 * finish pending requests, cancel futures, or turn an RPC result bundle into a registration
 * string. Database callbacks read, reset or prune dropped-event records inside SQLite
 * transactions, and the fallback schedules delivery for every stored transport context. Kind 13
 * hands its cursor to a kind-17 instance, whose apply records each row as dropped.
 */
package app.workers

import activityresult.LaunchResult
import activityresult.ResultCallback
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import checks.Checks
import collections.ArrayBackedMap
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher
import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment
import components.InstanceFactory
import defaults.DefaultValue
import lists.ListOps
import messaging.MultiFunction
import messaging.PendingRequest
import messaging.WakeLockHolder
import metrics.ClientMetrics
import metrics.DropReason
import rpc.Container
import runtime.StateHolder
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import snapshot.SnapshotGlobals
import store.CursorFunction
import store.EventStore
import sync.CriticalSection
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskExecutionException
import tasks.TaskImpl
import tasks.TaskSuccessListener
import transport.TransportContext
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

class DispatchingCallback(val kind: Int, val payload: Any?) :
    InstanceFactory, TaskContinuation, TaskCompleteListener, TaskSuccessListener, ResultCallback, CriticalSection,
    CursorFunction {

    /**
     * The no-argument form fixes kind 19, with DefaultValue.INSTANCE as payload.
     */
    constructor() : this(19, DefaultValue.INSTANCE)

    override fun onResult(value: Any?) {
        when (kind) {
            // Kind 8 calls the function currently held in the StateHolder with the result.
            8 -> ((payload as StateHolder).value as Function1<Any?, Any?>).invoke(value)
            // Kind 10 passes the launcher and the LaunchResult on; every other kind casts the
            // value to Boolean? for the fragment.
            10 -> InstallCertActivityLauncher.f(payload as InstallCertActivityLauncher?, value as LaunchResult?)
            else -> WebViewAuthorizationFragment.j(payload as WebViewAuthorizationFragment?, value as Boolean?)
        }
    }

    /**
     * Ignores kind: the payload must be a one-argument function.
     */
    override fun onSuccess(value: Any?) {
        (payload as Function1<Any?, Any?>).invoke(value)
    }

    override fun onComplete(task: TaskImpl) {
        // Kind 4 releases the wakeful intent and kind 5 completes the request with null. Other
        // kinds cancel the future with mayInterruptIfRunning false, so a task that is already
        // running is not interrupted.
        when (kind) {
            4 -> WakeLockHolder.completeWakefulIntent(payload as Intent?)
            5 -> (payload as PendingRequest).completion.trySetResult(null)
            else -> (payload as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Returns the payload whatever the container, acting as a fixed-instance factory.
     */
    override fun create(container: Container): Any? = payload

    // Reads the RPC response bundle of a finished task; errors come back as IOExceptions.
    override fun then(task: TaskImpl): Any {
        // The task state is read under its lock. An incomplete task fails the state check first,
        // and cancellation takes priority over any exception. An IOException is rethrown
        // unwrapped, while other exceptions become a TaskExecutionException.
        val result = synchronized(task.lock) {
            Checks.checkState("Task is not yet complete", task.complete)
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            if (IOException::class.java.isInstance(task.exception)) {
                throw IOException::class.java.cast(task.exception)
            }
            val exception = task.exception
            if (exception != null) {
                throw TaskExecutionException(exception)
            }
            task.result
        }
        val bundle: BaseBundle? = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are looked up in order: registration_id, then unregistered, then error. "RST" maps
        // to INSTANCE_ID_RESET, any other error becomes the message, and a bundle with none of
        // these keys logs a warning and reports SERVICE_NOT_AVAILABLE.
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    override fun apply(cursorArg: Any?): Any? {
        val cursor = cursorArg as Cursor
        val store = payload as EventStore
        while (cursor.moveToNext()) {
            // Column 0 is the row count and column 1 the transport name, matching the GROUP BY
            // query of kind 13.
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    override fun execute(): Any? {
        when (kind) {
            12 -> {
                val store = payload as EventStore
                val empty = ClientMetrics.defaultValue
                val map = ArrayBackedMap(4)
                val tmpMap = HashMap<Any, Any>()
                val db: SQLiteDatabase = store.getDb()
                // Each database branch opens a transaction and ends it in finally. Its work
                // commits only if setTransactionSuccessful is reached, so an exception rolls it
                // back.
                db.beginTransaction()
                try {
                    // The MultiFunction built over the store, both maps and 6 consumes the rows,
                    // and its result is returned as ClientMetrics.
                    val result = EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiFunction(store, tmpMap, map, 6)
                    )
                    val metrics = result as ClientMetrics
                    db.setTransactionSuccessful()
                    return metrics
                } finally {
                    db.endTransaction()
                }
            }
            14 -> {
                val store = (payload as MetricsUploader).store as EventStore
                val db: SQLiteDatabase = store.getDb()
                db.beginTransaction()
                try {
                    // Deleting the dropped counts and stamping the upload time share one
                    // transaction, so neither happens without the other.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    val sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                        store.clock.getTime()
                    db.compileStatement(sql).execute()
                    db.setTransactionSuccessful()
                    return null
                } finally {
                    db.endTransaction()
                }
            }
            13 -> {
                val cleaner = payload as EventStore
                // Example: a time of 1,000,000 and a cleanUpAge of 600,000 give a cutoff of
                // 400,000, so only events stamped earlier are counted and deleted.
                val beforeTs = cleaner.clock.getTime() - cleaner.config.cleanUpAge
                val db: SQLiteDatabase = cleaner.getDb()
                db.beginTransaction()
                try {
                    val args = arrayOf(beforeTs.toString())
                    // Dropped counts are recorded before the delete; in the reverse order the
                    // query would find no rows.
                    EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        DispatchingCallback(17, cleaner)
                    )
                    val deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    // Returns the number of deleted event rows.
                    return deleted
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val deliverer = payload as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                val contexts = ((deliverer.store as EventStore).inTransaction(TransactionCallback(29))
                    as Iterable<TransportContext>).iterator()
                while (contexts.hasNext()) {
                    deliverer.scheduler.schedule(contexts.next(), 1, false)
                }
                return null
            }
        }
    }

    /**
     * Appends the payload continuation to the global apply observers; kind is not consulted.
     */
    fun updateCache() {
        val continuation = payload as Function2<Any?, Any?, Any?>
        // The read and the replacement of applyObservers must happen together under
        // SnapshotGlobals.lock, or concurrent registrations could overwrite each other.
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, continuation)
        }
    }
}
