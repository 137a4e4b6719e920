/*
 * Runs DienstViewModel.load for viewModel as a two-argument suspend lambda started with a
 * CoroutineScope. Label 0 sets label to 1 and calls load. If load returns COROUTINE_SUSPENDED,
 * that marker goes back to the caller, and the later resume re-enters with label 1, which rethrows
 * a failed result or returns the loaded value. Any other label throws IllegalStateException.
 */
package app.dienst2

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendCall(
  val viewModel: DienstViewModel,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    SuspendCall(viewModel, completion)

  override fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as CoroutineScope, completion as Continuation<*>) as SuspendCall).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    var outcome = result
    val suspended = COROUTINE_SUSPENDED
    if (label == 0) {
      ResultKt.throwOnFailure(outcome)
      label = 1
      outcome = DienstViewModel.load(viewModel, this)
      if (outcome == suspended) return suspended
    } else {
      if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      ResultKt.throwOnFailure(outcome)
    }
    return outcome
  }
}
