// Resumes a briberia (train ride) topic subscription with its outcome.
package tasks

import app.dienst.SubscriptionFailure
import app.dienst.SubscriptionResult
import app.dienst.SubscriptionSuccess
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Turns the completion of a Play services Task into the result of a suspended call: the
 * continuation is resumed once, when onComplete runs.
 */
class TrainSubscriptionListener(
    private val continuation: Continuation<SubscriptionResult>,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A failed task and a cancelled task both give SubscriptionFailure; the task's exception
        // is not passed on.
        continuation.resume(if (task.isSuccessful) SubscriptionSuccess else SubscriptionFailure)
    }
}
