@file:Suppress("ClassName")

package e0

import androidx.compose.ui.graphics.painter.Painter

/** e0.b_2 = Painter */
typealias b_2 = Painter
