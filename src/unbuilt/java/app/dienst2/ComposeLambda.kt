/*
 * Packs four Compose screens behind one (Composer, Int) function. Kind 0 renders
 * ActiveDienstScreen, kind 1 DienstVersturenScreen, kind 2 RunningDienstScreen, and any other kind
 * renderSwitchSetting. Each branch casts extra and secondAction back to the types its screen
 * needs, so the kind and the stored values must agree, or invoke throws ClassCastException. Every
 * branch passes changedFlags, with bit 1 set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dienst.util.DienstUtils
import app.compose.ComposeUtils
import app.settings.ToggleState
import domain.dienst.Dienst

/**
 * secondAction is typed as Function so it can hold either a no-argument callback or the
 * one-argument onVersturenClick.
 */
class ComposeLambda private constructor(
  val kind: Int,
  val firstAction: () -> Unit,
  val secondAction: Function<*>,
  val extra: Any?,
  val changedFlags: Int
) : (Composer, Int) -> Unit {
  /**
   * Fixes kind 3, which falls to the else branch, keeping onShowAppIntro as firstAction and
   * onTgvProefClick as secondAction.
   */
  constructor(
    onShowAppIntro: () -> Unit,
    onTgvProefClick: () -> Unit,
    tgvProefEnabled: ToggleState,
    changedFlags: Int
  ) : this(3, onShowAppIntro, onTgvProefClick, tgvProefEnabled, changedFlags)
  /**
   * The caller chooses kind here. invoke then expects extra to be a Dienst for kind 0 or a
   * RunningState for kind 2.
   */
  constructor(
    extra: Any?,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    changedFlags: Int,
    kind: Int
  ) : this(kind, firstAction, secondAction, extra, changedFlags)
  /**
   * Stores showWatchErrors in firstAction and onVersturenClick in secondAction, the reverse of
   * parameter order, which is how kind 1 reads them.
   */
  constructor(
    viewState: DienstVersturenState,
    onVersturenClick: (Any?) -> Unit,
    showWatchErrors: () -> Unit,
    changedFlags: Int
  ) : this(1, showWatchErrors, onVersturenClick, viewState, changedFlags)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        val dienst = extra as Dienst
        // Kind 0 reads firstAction as onVersturenClick and secondAction as showWatchErrors, the
        // opposite of kind 1's layout.
        val onVersturenClick = firstAction
        val showWatchErrors = secondAction as () -> Unit
        DienstUtils.ActiveDienstScreen(
          dienst,
          onVersturenClick,
          showWatchErrors,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
      1 -> {
        val viewState = extra as DienstVersturenState
        val onVersturenClick = secondAction as (Any?) -> Unit
        val showWatchErrors = firstAction
        DienstUtils.DienstVersturenScreen(
          viewState,
          onVersturenClick,
          showWatchErrors,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
      2 -> {
        val runningState = extra as RunningState
        // Kind 2 reads firstAction as onUnbindToService and secondAction as stopSynchronisation.
        val onUnbindToService = firstAction
        val stopSynchronisation = secondAction as () -> Unit
        DienstUtils.RunningDienstScreen(
          runningState,
          onUnbindToService,
          stopSynchronisation,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
      else -> {
        val onShowAppIntro = firstAction
        val onTgvProefClick = secondAction as () -> Unit
        val tgvProefEnabled = extra as ToggleState
        ComposeUtils.renderSwitchSetting(
          onShowAppIntro,
          onTgvProefClick,
          tgvProefEnabled,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
    }
  }
}
