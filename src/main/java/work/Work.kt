// The app's work queued through WorkManager under a name (startWork, on the container's work), and
// the worker of each name: START_TERUGTELLER starts the terugteller on the watch (SynchronisationService
// cmd_start_terugteller with the stop) a minute before the departure, or at once when that is past.
package work

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

const val START_TERUGTELLER = "START_TERUGTELLER"

/**
 * Queues the work [name] with [data] as its input; a newer request for [name] replaces one still
 * waiting. The request carries [name] as its tag.
 */
fun WorkManager.startWork(name: String, vararg data: Pair<String, Any?>): Operation {
    val input = workDataOf(*data)
    val request = when (name) {
        START_TERUGTELLER -> OneTimeWorkRequest.Builder(StartTerugtellerWorker::class.java)
            .setInitialDelay(StartTerugtellerWorker.delay(input))
        else -> throw IllegalArgumentException("No work named $name")
    }.setInputData(input).addTag(name).build()
    Log.d("Work", "Queueing $name with $input")
    return enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
}

/** Sends SynchronisationService cmd_start_terugteller with the input's "stop", so the watch starts its countdown. */
class StartTerugtellerWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    override fun doWork(): Result {
        val stop = inputData.getString("stop") ?: return Result.failure()
        val intent = Intent(applicationContext, SynchronisationService::class.java)
            .putExtra("cmd", "cmd_start_terugteller")
            .putExtra("stop", stop)
        return try {
            applicationContext.startService(intent)
            Result.success()
        } catch (e: IllegalStateException) {
            // Not allowed while the app is in the background (no synchronisation running).
            Log.e("Work", "Unable to start terugteller for $stop", e)
            Result.failure()
        }
    }

    companion object {
        /** The watch's countdown starts this long before the departure. */
        private const val TERUGTELLER_SECONDS = 60L

        /** "vertrektijd" as ActiviteitTrackingServiceImpl writes it, in the phone's time zone. */
        private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")

        /** How long until the countdown is due; zero when it is due now or the time is missing. */
        fun delay(input: Data): Duration {
            val vertrektijd = input.getString("vertrektijd")
                ?.let { LocalDateTime.parse(it, FORMAT).atZone(ZoneId.systemDefault()) }
                ?: return Duration.ZERO
            val due = Duration.between(ZonedDateTime.now(), vertrektijd.minusSeconds(TERUGTELLER_SECONDS))
            return if (due.isNegative) Duration.ZERO else due
        }
    }
}
