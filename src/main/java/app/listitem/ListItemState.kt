// The state a design-system list row is drawn in.
package app.listitem

enum class ListItemState { Normal, Unread, Inactive }
