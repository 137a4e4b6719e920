// The restart lambda that ComposeUtils.renderLogoutItem names app.dienst2.I_2: it composes the logout
// item again. (The pending app/dienst2/DienstLambda of another version has it as kind 1, beside an
// info card this version lacks.)
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dienst2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils

fun I_2(onClick: E5.a_2, accountName: String, changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    ComposeUtils.renderLogoutItem(updateChangedFlags(changed or 1), onClick, composer, accountName)
}
