package app.badge

import base.UnsignedInt

/**
 * A null amount selects the smaller dot offsets used in BadgeContentLambda.
 */
data class BadgeConfig(
    val amount: UnsignedInt? = null,
    val isImportant: Boolean = false
)
