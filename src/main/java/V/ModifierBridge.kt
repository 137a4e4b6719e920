@file:Suppress("ClassName", "NOTHING_TO_INLINE")

package V

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** V.l_2 = Modifier */
typealias l_2 = Modifier

/** V.i = Modifier.Companion; i.b = the empty Modifier. */
object i {
    @JvmField val b: Modifier = Modifier
}

/** l_2.j = Modifier.then */
inline fun Modifier.j(other: Modifier): Modifier = then(other)

/**
 * V.a_2 = Alignment.Companion. R8's field names do not follow the declaration order, so each is
 * read from its use: q is the Row alignment (Row's default, Top), w the Column alignment (Column's
 * default, Start), d the explicit Box alignment of the text-field decoration box (CenterStart).
 */
object a_2 {
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val q: Alignment.Vertical = Alignment.Top
    @JvmField val w: Alignment.Horizontal = Alignment.Start

    /** x = CenterHorizontally (the bottom-navigation item's column alignment). */
    @JvmField val x: Alignment.Horizontal = Alignment.CenterHorizontally
}
