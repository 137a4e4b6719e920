/*
 * Settings for one badge: an optional amount and an importance flag.
 */
package app.badge

data class BadgeConfig(
    val amount: UInt? = null,
    val isImportant: Boolean = false
)
