/*
 * Holds every argument DienstUtils.DienstScaffold needs, so the scaffold can be passed around as a
 * (Composer, Int) function and rendered later with the same state, event channels and callbacks.
 * Invoking forwards them in the stored order, with changedFlags (bit 1 set) run through
 * updateChangedFlags; the changed argument of invoke is not used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dienst.util.DienstUtils
import app.flow.FlowChannel
import app.snackbar.ScaffoldState

class SyncScreenLambda(
  val viewState: DienstViewState,
  val snackbarHostState: ScaffoldState,
  val startSyncEvents: FlowChannel,
  val errorToastEvents: FlowChannel,
  val onBindToService: (Any?) -> Unit,
  val onUnbindToService: () -> Unit,
  val selectWearable: (Any?) -> Unit,
  val stopSynchronisation: () -> Unit,
  val syncActiveDienst: () -> Unit,
  val syncOpgezochteDienst: (Any?) -> Unit,
  val changedFlags: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    DienstUtils.DienstScaffold(
      viewState,
      snackbarHostState,
      startSyncEvents,
      errorToastEvents,
      onBindToService,
      onUnbindToService,
      selectWearable,
      stopSynchronisation,
      syncActiveDienst,
      syncOpgezochteDienst,
      composer,
      updateChangedFlags(this.changedFlags or 1)
    )
  }
}
