// navigation.NavBarItems.navItem = BottomNavigationScope.BottomNavigationItem, compiled form.
package navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.badge.BadgeConfig
import app.ui.BottomNavigationItem
import app.ui.BottomNavigationScope
import app.ui.icon.ClickablePainterItem
import bridge.ComposableCall

object NavBarItems {
    /**
     * scope.BottomNavigationItem(item, title, modifier, selected, badgeConfig). A null modifier or
     * badge is the default (bits 0x4 and 0x10 of defaults); the caller's changed bits describe its
     * own arguments, so the captured call runs with changed = 0.
     */
    @JvmStatic fun navItem(
        scope: BottomNavigationScope,
        item: ClickablePainterItem,
        title: CharSequence,
        modifier: Modifier?,
        selected: Boolean,
        badgeConfig: BadgeConfig?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposableCall.run(composer, 0) {
            scope.BottomNavigationItem(item, title, modifier ?: Modifier, selected, badgeConfig)
        }
    }
}
