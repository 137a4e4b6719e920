// The state a design-system list row is drawn in (R8 name J6.r_2).
package app.listitem

enum class ListItemState { Normal, Unread, Inactive }
