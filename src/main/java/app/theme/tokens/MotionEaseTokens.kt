package app.theme.tokens

import easing.EasingToken

/** Easing curves for transitions and animations. */
data class MotionEaseTokens(
    val decelerate: EasingToken,
    val accelerate: EasingToken,
    val standard: EasingToken,
)
