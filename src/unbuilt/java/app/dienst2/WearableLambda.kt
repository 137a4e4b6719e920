package app.dienst2

import app.ui3.ComposerScope
import app.ui3.RenderFlags
import app.dienst.util.DienstUtils

class WearableLambda(
  val viewState: SearchState,
  val onWearableSelected: (Any?) -> Unit,
  val showWatchError: Boolean,
  val changedFlags: Int
) : (ComposerScope, Int) -> Unit {
  override fun invoke(composer: ComposerScope, changed: Int) {
    // Uses the captured changedFlags with bit 0 forced on; the changed parameter plays no part.
    val flags = RenderFlags.updateChangedFlags(changedFlags or 1)
    DienstUtils.DienstSearchScreen(
      viewState,
      onWearableSelected,
      showWatchError,
      composer,
      flags
    )
  }
}
