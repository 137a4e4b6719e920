@file:Suppress("ClassName")

package b0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * b0.o_2 = Color as a Kotlin type (Java reads `ColorStatics.unspecifiedColor` from the facade in
 * ColorBridge.kt).
 */
typealias o_2 = Color

/** b0.C_2 = Shape */
typealias C_2 = Shape
