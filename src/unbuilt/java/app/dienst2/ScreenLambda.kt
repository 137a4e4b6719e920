/*
 * Renders one of two Compose entry points from captured arguments, chosen by kind. Kind 0 treats
 * state as a DienstViewModel and extra as a ScaffoldState for DienstRoute. Any other kind treats
 * state as a SearchState and extra as a one-argument callback for SynchronisationScreen. onSelect
 * and onAction carry the bind and unbind callbacks, or the wearable-select and sync-active
 * callbacks, depending on kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dienst.util.DienstUtils
import app.snackbar.ScaffoldState

class ScreenLambda(
  val state: Any,
  val onSelect: (Any?) -> Unit,
  val onAction: () -> Unit,
  val extra: Any,
  val changedFlags: Int,
  val kind: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // These casts throw ClassCastException if state or extra does not match the kind.
        val viewModel = state as DienstViewModel
        val onBindToService = onSelect
        val onUnbindToService = onAction
        val snackbarHostState = extra as ScaffoldState
        DienstUtils.DienstRoute(
          viewModel,
          onBindToService,
          onUnbindToService,
          snackbarHostState,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
      else -> {
        val searchState = state as SearchState
        val onSelectWearable = onSelect
        val onSyncActiveDienst = onAction
        @Suppress("UNCHECKED_CAST")
        val onSyncOpgezochteDienst = extra as (Any?) -> Unit
        DienstUtils.SynchronisationScreen(
          searchState,
          onSelectWearable,
          onSyncActiveDienst,
          onSyncOpgezochteDienst,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
    }
  }
}
