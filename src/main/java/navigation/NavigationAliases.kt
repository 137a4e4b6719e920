// Bridge: navigation.NavController / NavBackStackEntry (made-up package) -> androidx.navigation.
package navigation

typealias NavController = androidx.navigation.NavController
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
