// The app's spaced list: its style, the key its scope is remembered under, and the scope its content gets.
package list

import androidx.compose.ui.unit.Dp

/** The gap between a list's children. */
data class ListStyle(val spacing: Dp)

/** Key of a list's remembered scope; equal keys keep the scope. */
data class ListKey(val id: Int)

/** Receiver of a list's content. */
class ListScope
