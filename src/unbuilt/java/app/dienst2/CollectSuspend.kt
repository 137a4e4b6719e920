/*
 * Runs viewModel.dienstService.fetch as a two-argument suspend lambda, with label as the resume
 * state. invoke builds a fresh instance through create and starts it. If fetch suspends, the
 * resume enters label 1, which rethrows any failure and returns fetch's result.
 */
package app.dienst2

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CollectSuspend(
  val viewModel: DienstViewModel,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    CollectSuspend(viewModel, completion)

  override fun invoke(scope: Any?, completion: Any?): Any? =
    (create(scope as CoroutineScope, completion as Continuation<*>) as CollectSuspend).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    var outcome = result
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultKt.throwOnFailure(outcome)
        // label is set to 1 before fetch runs, so a resume after suspension lands in branch 1
        // rather than fetching again.
        label = 1
        outcome = viewModel.dienstService.fetch(this)
        if (outcome == suspended) return suspended
      }
      1 -> {
        ResultKt.throwOnFailure(outcome)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return outcome
  }
}
