@file:Suppress("ClassName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** a_2.a = BoxScopeInstance (obfuscated, kept under its real package); a = align. */
object a_2 {
    @JvmField val a: BoxAlign = BoxAlign
}

object BoxAlign {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
}
