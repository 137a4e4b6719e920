// Bridge: the R8-shortened group end that the outlined Layout steps (node.ComposeGroups) use.
@file:Suppress("NOTHING_TO_INLINE")

package runtime

import androidx.compose.runtime.Composer

/** `end(isNode)`: closes a node (endNode) or a replaceable group (endReplaceableGroup). */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
