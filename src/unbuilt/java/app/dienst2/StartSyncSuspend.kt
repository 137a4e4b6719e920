/*
 * Collects syncEvents through FlowFactory.collectLatest, handing each value to a
 * StartSyncCoroutine that builds a sync Intent and passes it to onIntent. It is a two-argument
 * suspend lambda started with a CoroutineScope. Label 0 starts the collection. Label 1 is reached
 * only if collectLatest suspended and later resumed, and it rethrows any failure.
 */
package app.dienst2

import android.content.Context
import app.flow.FlowChannel
import app.flow.FlowFactory
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class StartSyncSuspend(
  val syncEvents: FlowChannel,
  val context: Context,
  val onIntent: (Any?) -> Unit,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    StartSyncSuspend(syncEvents, context, onIntent, completion)

  override fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as CoroutineScope, completion as Continuation<*>) as StartSyncSuspend)
      .invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultKt.throwOnFailure(result)
        // Built with a null completion. StartSyncCoroutine.invoke makes a fresh copy through
        // create on every call, so this instance's own data stays unset.
        val coroutine = StartSyncCoroutine(context, onIntent, null)
        label = 1
        if (FlowFactory.collectLatest(syncEvents, coroutine, this) == suspended) {
          return suspended
        }
      }
      1 -> {
        ResultKt.throwOnFailure(result)
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
    return Unit
  }
}
