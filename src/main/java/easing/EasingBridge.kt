package easing

/** Made-up name for Compose's Easing. */
typealias EasingToken = androidx.compose.animation.core.Easing
