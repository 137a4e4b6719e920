@file:Suppress("ClassName")

package o0

import androidx.compose.ui.layout.MeasureScope

/** o0.Q_2 = MeasureScope */
typealias Q_2 = MeasureScope
