@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dienst.util.DienstUtils
import app.compose.ComposeUtils
import app.settings.ToggleState
import domain.dienst.Dienst

/**
 * The constructor used fixes kind and which slot holds each callback; invoke reads them back by
 * kind.
 */
class ComposeLambda private constructor(
  val kind: Int,
  val l0: () -> Unit,
  val l1: Function<*>,
  val extra: Any?,
  val changedFlags: Int
) : (Composer, Int) -> Unit {
  /**
   * Always kind 3, which invoke handles in its else branch as the settings switch.
   */
  constructor(
    onShowAppIntro: () -> Unit,
    onTgvProefClick: () -> Unit,
    tgvProefEnabled: ToggleState,
    changedFlags: Int
  ) : this(3, onShowAppIntro, onTgvProefClick, tgvProefEnabled, changedFlags)
  /**
   * The caller picks kind, and extra must match it, for example a Dienst for 0 or a RunningState
   * for 2, or the cast in invoke throws.
   */
  constructor(
    extra: Any?,
    l0: () -> Unit,
    l1: () -> Unit,
    changedFlags: Int,
    kind: Int
  ) : this(kind, l0, l1, extra, changedFlags)
  /**
   * Stores showWatchErrors in l0 and onVersturenClick in l1, the reverse of parameter order, which
   * is how kind 1 reads them.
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
        val onVersturenClick = l0
        val showWatchErrors = l1 as () -> Unit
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
        val onVersturenClick = l1 as (Any?) -> Unit
        val showWatchErrors = l0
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
        val onUnbindToService = l0
        val stopSynchronisation = l1 as () -> Unit
        DienstUtils.RunningDienstScreen(
          runningState,
          onUnbindToService,
          stopSynchronisation,
          composer,
          updateChangedFlags(changedFlags or 1)
        )
      }
      else -> {
        val onShowAppIntro = l0
        val onTgvProefClick = l1 as () -> Unit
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
