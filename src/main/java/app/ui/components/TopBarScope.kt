// The scope of the top bar's action slot: Material3 TopAppBar's actions run in a RowScope.
package app.ui.components

typealias TopBarScope = androidx.compose.foundation.layout.RowScope
