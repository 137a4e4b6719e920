package app.theme.tokens

/** Durations and easing curves for motion. */
data class MotionTokens(
    val duration: MotionDurationTokens,
    val ease: MotionEaseTokens,
)
