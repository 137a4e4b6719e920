// H6.b_2: the R8 name of the app's decorative icon item.
@file:Suppress("ClassName")

package H6

typealias b_2 = app.ui.icon.DecorativePainterItem
