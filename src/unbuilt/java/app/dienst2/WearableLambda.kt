/*
 * Captures the arguments of DienstUtils.DienstSearchScreen and renders it when invoked as a
 * Compose function, always using the stored changedFlags with bit 1 set rather than the changed
 * value passed in.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dienst.util.DienstUtils

class WearableLambda(
  val viewState: SearchState,
  val onWearableSelected: (Any?) -> Unit,
  val showWatchError: Boolean,
  val changedFlags: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    val flags = updateChangedFlags(changedFlags or 1)
    DienstUtils.DienstSearchScreen(
      viewState,
      onWearableSelected,
      showWatchError,
      composer,
      flags
    )
  }
}
