// Bridge: compose-ui's semantics properties under their R8 names (package w0), as the compiled
// icon's semantics block (app.ui.icon.SemanticsLambda) sets them.
@file:Suppress("ClassName")

package w0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** w0.i = SemanticsPropertyReceiver */
typealias i = SemanticsPropertyReceiver

/** w0.q_2 = SemanticsPropertiesKt: c = contentDescription's setter, d = role's setter (the Role's value, e.g. 5 = Image). */
object q_2 {
    @JvmStatic fun c(receiver: SemanticsPropertyReceiver, description: String?) {
        receiver.contentDescription = description!!
    }

    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role]
    }
}
