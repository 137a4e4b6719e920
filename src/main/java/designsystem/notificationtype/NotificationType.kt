// The kinds of notification card.
package designsystem.notificationtype

enum class NotificationType { Info, Warning }
