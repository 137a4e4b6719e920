@file:JvmName("ColorBridge")

package b0

import androidx.compose.ui.graphics.Color

/** Color.Unspecified as its raw Long, read from Java. */
@JvmField
val unspecifiedColor: Long = Color.Unspecified.value.toLong()
