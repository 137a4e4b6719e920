// Receiver of a bottom navigation bar's items: the bar's shared sizes and colours.
package app.ui

class BottomNavigationScope(val properties: BottomNavigationProperties)
