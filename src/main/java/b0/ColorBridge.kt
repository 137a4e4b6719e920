@file:JvmName("o_2")

package b0

import androidx.compose.ui.graphics.Color

/** b0.o_2 = Color (R8 name). m: Color.Unspecified as its raw Long, read from Java. */
@JvmField
val m: Long = Color.Unspecified.value.toLong()
