@file:Suppress("ClassName")

package scrolling

import androidx.compose.foundation.BorderStroke

/** scrolling.r_2 = BorderStroke */
typealias r_2 = BorderStroke
