/*
 * Turns each SyncStatus it receives into a start command for SynchronisationService and hands the
 * resulting Intent to onIntent. create stores the status in data on a fresh instance and
 * invokeSuspend reads it back, so data must be set before invokeSuspend runs. It never suspends,
 * so it keeps no label.
 */
package app.dienst2

import android.content.Context
import android.content.Intent
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import app.di.ActiveStatus
import app.di.LookedUpStatus
import app.di.SyncStatus
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StartSyncCoroutine(
  val context: Context,
  val onIntent: (Any?) -> Unit,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
  var data: Any? = null

  override fun create(data: Any?, completion: Continuation<*>): Continuation<Unit> {
    val instance = StartSyncCoroutine(context, onIntent, completion)
    instance.data = data
    return instance
  }

  override fun invoke(status: Any?, completion: Any?): Any? =
    (create(status as SyncStatus, completion as Continuation<*>) as StartSyncCoroutine).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    ResultKt.throwOnFailure(result)

    val status = data as SyncStatus
    // The when has no else branch, so it relies on SyncStatus having only these two subtypes.
    // ActiveStatus maps to the plain start command and LookedUpStatus to the opgezochte one.
    val cmd = when (status) {
      is ActiveStatus -> "cmd_start_synchronisation"
      is LookedUpStatus -> "cmd_start_opgezochte_synchronisation"
    }

    // status.service travels as the "dienst" extra, next to the chosen "cmd".
    val intent = Intent(context, SynchronisationService::class.java)
      .putExtra("cmd", cmd)
      .putExtra("dienst", status.service)
    onIntent(intent)
    return Unit
  }
}
