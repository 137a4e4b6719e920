/*
 * Collects the error event channel through FlowFactory.collectLatest and hands each event to
 * ShowErrorSuspend, which shows the error on the shared snackbar state. invoke builds a fresh
 * instance with the same channel and state, then starts it at label 0.
 */
package app.dienst2

import app.flow.FlowChannel
import app.flow.FlowFactory
import app.snackbar.ScaffoldState
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ErrorToastSuspend(
  val errorToastEvents: FlowChannel,
  val snackbarState: ScaffoldState,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  /**
   * 0 before the first run and 1 once collection has started; any other value makes invokeSuspend
   * throw.
   */
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    ErrorToastSuspend(errorToastEvents, snackbarState, completion)

  override fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as CoroutineScope, completion as Continuation<*>) as ErrorToastSuspend)
      .invokeSuspend(Unit)

  /**
   * Collection starts at label 0; label 1 only rethrows a failure or finishes with Unit.
   */
  override fun invokeSuspend(result: Any?): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultKt.throwOnFailure(result)
        // Each error event is shown through ShowErrorSuspend with the same snackbar state.
        val coroutine = ShowErrorSuspend(snackbarState, null)
        // Set before collecting, so a resume after suspension lands in branch 1 instead of
        // collecting a second time.
        label = 1
        if (FlowFactory.collectLatest(errorToastEvents, coroutine, this) == suspended) {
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
    // Reached when collection returns without suspending, or after a resume without failure.
    return Unit
  }
}
