// The home screen's tabs: the bottom bar's "Dienst" (SERVICE) and "Meer" (MORE).
package tabs

enum class Tabs { SERVICE, MORE }

/** The code reads the current tab as a Tab; it is a Tabs value. */
typealias Tab = Tabs
