// Click actions that navigate; kind 0 goes back one screen.
package main

import androidx.navigation.NavController

class NavigationAction(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.popBackStack()
            else -> throw IllegalArgumentException("unknown navigation action $kind")
        }
    }
}
