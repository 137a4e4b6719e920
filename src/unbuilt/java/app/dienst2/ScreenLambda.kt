@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Kind 0 needs a DienstViewModel and a ScaffoldState; any other kind needs a SearchState and a
    // function in extra, or the casts throw.
    when (kind) {
      0 -> {
        val vm = state as DienstViewModel
        val unit = onSelect
        val state = onAction
        val scope = extra as ScaffoldState
        DienstUtils.DienstRoute(
          vm,
          unit,
          state,
          scope,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
      else -> {
        val searchState = state as SearchState
        val first = onSelect
        val second = onAction
        @Suppress("UNCHECKED_CAST")
        val third = extra as (Any?) -> Unit
        DienstUtils.SynchronisationScreen(
          searchState,
          first,
          second,
          third,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
    }
  }
}
