/*
 * Navigates on call: destination 0 goes to "meer", and any other value, such as 1 or -1, goes to
 * "meer/tgv".
 */
package app.ui.screens

import androidx.navigation.NavHostController

class NavigateToSettingsAction(val navController: NavHostController, val destination: Int) : () -> Unit {

    override fun invoke() {
        when (destination) {
            0 -> navController.navigate("meer")
            else -> navController.navigate("meer/tgv")
        }
    }
}
