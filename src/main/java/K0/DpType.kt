@file:Suppress("ClassName")

package K0

import androidx.compose.ui.unit.Dp

/** K0.e_2 = Dp as a Kotlin type (Java reaches Dp's static helpers through the facade in DpBridge.kt). */
typealias e_2 = Dp
