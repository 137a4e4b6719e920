@file:Suppress("ClassName")

package y

import androidx.compose.foundation.layout.PaddingValues

/** y.G_2 = PaddingValues */
typealias G_2 = PaddingValues
