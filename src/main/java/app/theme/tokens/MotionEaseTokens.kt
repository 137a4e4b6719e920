package app.theme.tokens

import androidx.compose.animation.core.Easing

/** Easing curves for transitions and animations. */
data class MotionEaseTokens(
    val decelerate: Easing,
    val accelerate: Easing,
    val standard: Easing,
)
