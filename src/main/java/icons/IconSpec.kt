// Bridge: icons.IconSpec = the app's clickable icon item (app.ui.icon.ClickablePainterItem).
package icons

typealias IconSpec = app.ui.icon.ClickablePainterItem
