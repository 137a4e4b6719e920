@file:JvmName("ColorStatics")

package b0

import androidx.compose.ui.graphics.Color

/** Color.Unspecified as its raw Long, read from Java (b0.ColorStatics.unspecifiedColor). */
@JvmField
val unspecifiedColor: Long = Color.Unspecified.value.toLong()
