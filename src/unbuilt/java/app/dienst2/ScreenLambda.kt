package app.dienst2

import app.ui3.ComposerScope
import app.ui3.RenderFlags
import app.dienst.util.DienstUtils
import app.snackbar.ScaffoldState

/**
 * Renders one of two screens chosen by kind; the type each field must have depends on that choice.
 */
class ScreenLambda(
  val state: Any,
  val onSelect: (Any?) -> Unit,
  val onAction: () -> Unit,
  val extra: Any,
  val changedFlags: Int,
  val kind: Int
) : (ComposerScope, Int) -> Unit {
  override fun invoke(composer: ComposerScope, changed: Int) {
    // Kind 0 needs a DienstViewModel and a ScaffoldState; any other kind needs a SearchState and a
    // function in extra, or the casts throw.
    when (kind) {
      0 -> {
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
          RenderFlags.updateChangedFlags(changedFlags or 1)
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
          RenderFlags.updateChangedFlags(changedFlags or 1)
        )
      }
    }
  }
}
