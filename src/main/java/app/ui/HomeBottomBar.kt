// The home screen's bottom bar ("Dienst" / "Meer"): the compiled bar body (MenuItemContentLambda kind 2)
// inside BottomNavigationWithItems.
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.settings.MenuItemContentLambda
import tabs.Tabs

@Composable
fun HomeBottomBar(selected: Tabs?, onTabSelected: (Tabs) -> Unit) {
    // Remembered so that the items' remembered click lambdas stay as long as the callback does.
    val callback: (Any?) -> Any? = remember(onTabSelected) { { tab -> onTabSelected(tab as Tabs) } }
    val bar = remember(callback, selected) { MenuItemContentLambda(callback, 2, selected) }
    BottomNavigationWithItems(items = { bar.invoke(this, currentComposer, 0) })
}
