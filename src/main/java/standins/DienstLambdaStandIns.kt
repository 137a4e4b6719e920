// STAND-INS (delete when app/dienst2 ComposeLambda and DienstLambda join the build): the restart
// lambdas that ComposeUtils names app.dienst2.I_2 (= DienstLambda kind 1, renderLogoutItem) and
// q7.G_2 (= ComposeLambda kind 3, renderSwitchSetting). Then I_2 becomes
// `DienstLambda(erased(onClick), accountName, changed)` and q7.G_2 `ComposeLambda(erased(a), erased(b), tgv, changed)`.
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils

fun I_2(onClick: E5.a_2, accountName: String, changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    ComposeUtils.renderLogoutItem(updateChangedFlags(changed or 1), onClick, composer, accountName)
}
