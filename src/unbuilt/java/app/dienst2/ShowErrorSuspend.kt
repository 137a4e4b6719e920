/*
 * Shows an error snackbar through snackbarHostState, as a two-argument suspend lambda that expects
 * a Unit event. invoke makes a new instance through create, so each event runs with its own label
 * state, starting at 0.
 */
package app.dienst2

import app.feedback.Severity
import app.snackbar.ScaffoldState
import app.snackbar.SnackbarMessage
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowErrorSuspend(
  val snackbarHostState: ScaffoldState,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    ShowErrorSuspend(snackbarHostState, completion)

  override fun invoke(event: Any?, completion: Any?): Any? =
    (create(event as Unit, completion as Continuation<*>) as ShowErrorSuspend)
      .invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultKt.throwOnFailure(result)
        val message = SnackbarMessage("Dienst versturen is niet gelukt. Probeer het nog eens.", Severity.Error)
        // label becomes 1 before show is called. If show suspends, the resume enters branch 1,
        // rethrows any failure and returns Unit instead of showing the message twice.
        label = 1
        if (snackbarHostState.show(message, this) == suspended) {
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
