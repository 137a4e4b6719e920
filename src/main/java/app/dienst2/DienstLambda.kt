/*
 * Adapts one of two Compose renderers to a (Composer, Int) function, with kind fixed at
 * construction. The two public constructors differ only in argument order. Callback first gives
 * kind 1, which renders a logout item with value as the personeelsnummer. Value first gives kind
 * 0, which renders DienstInfoCard with value as the dienst.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dienst.util.DienstUtils
import app.compose.ComposeUtils

class DienstLambda private constructor(
  val kind: Int,
  val callback: () -> Unit,
  val value: String,
  val changedFlags: Int
) : (Composer, Int) -> Unit {
  constructor(callback: () -> Unit, value: String, changedFlags: Int) : this(1, callback, value, changedFlags)
  constructor(value: String, callback: () -> Unit, changedFlags: Int) : this(0, callback, value, changedFlags)

  override fun invoke(composer: Composer, changed: Int) {
    // Both branches pass the stored changedFlags, with bit 1 set, through updateChangedFlags; the
    // changed argument of invoke is not read.
    when (kind) {
      0 -> {
        val dienst = value
        val onClick = callback
        DienstUtils.DienstInfoCard(
          updateChangedFlags(changedFlags or 1),
          onClick,
          composer,
          dienst
        )
      }
      else -> {
        val onLogoutClick = callback
        val personeelsnummer = value
        ComposeUtils.renderLogoutItem(
          updateChangedFlags(changedFlags or 1),
          onLogoutClick,
          composer,
          personeelsnummer
        )
      }
    }
  }
}
