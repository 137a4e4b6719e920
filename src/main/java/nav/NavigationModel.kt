package nav

import androidx.compose.ui.graphics.painter.Painter

/** The bottom navigation of a screen: its tabs. */
data class NavigationModel(val items: List<NavigationItem>)

/** One bottom-navigation tab. */
data class NavigationItem(val label: String, val icon: Painter, val selected: Boolean, val onClick: () -> Unit)
