// The home screen's tabs: the bottom bar's "Dienst" (SERVICE) and "Meer" (MORE).
package tabs

enum class Tabs { SERVICE, MORE }
