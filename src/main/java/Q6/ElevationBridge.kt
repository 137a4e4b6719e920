@file:Suppress("ClassName")

package Q6

/** Q6.b_2 = the design system's Elevation (R8 name). */
typealias b_2 = app.ui.elevation.Elevation
