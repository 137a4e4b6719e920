// The restart lambda of ComposeUtils.renderLogoutItem: DienstLambda kind 1 (its callback-first
// constructor). The click arrives as the erased Function0.

package app.dienst2

import androidx.compose.runtime.Composer
import app.dienst.util.DienstUtils
import bridge.erased

fun logoutItemRestart(onClick: Function0<Any?>, accountName: String, changed: Int) = DienstLambda(erased<() -> Unit>(onClick), accountName, changed)

/**
 * DienstLambda kind 0 reruns DienstUtils.DienstInfoCard, an info card of another version that no
 * file of this app holds; no code here creates kind 0 (its value-first constructor), so it fails loudly.
 */
fun DienstUtils.Companion.DienstInfoCard(changed: Int, onClick: () -> Unit, composer: Composer, dienst: String): Unit =
    throw UnsupportedOperationException("DienstLambda kind 0 reruns DienstUtils.DienstInfoCard, which no file of this app holds; no code here creates that kind")
