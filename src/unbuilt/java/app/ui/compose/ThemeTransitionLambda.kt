/*
 * Builds the ContentTransform that an AnimatedContent applies when its target changes, choosing
 * one of two horizontal transitions by variant and timing them with the theme's easings. Variant 0
 * grows the incoming content from zero width while the outgoing content shrinks, both over 300 ms.
 * Any other variant slides the new content in from the right and the old content out to the left,
 * over 400 ms. Both variants also fade. The scope argument is never read, so the result depends
 * only on the constructor values.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.ui.theme.AppTheme

class ThemeTransitionLambda(
    private val theme: AppTheme,
    private val variant: Int
) : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return when (variant) {
            0 -> {
                val easings = theme.easings

                // The + operator combines the expand and the fade so they run in parallel; fadeIn
                // keeps its default spec rather than the 300 ms tween.
                val enter = expandHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = easings.standard
                    )
                ) + fadeIn()

                val exit = shrinkHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = easings.standard
                    )
                ) + fadeOut()

                enter togetherWith exit
            }
            else -> {
                val easings = theme.easings

                // initialOffsetX returns the full width, so in a 360 px wide container the new
                // content starts at x = 360 and moves to 0.
                val enter = slideInHorizontally(
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = easings.standard
                    ),
                    initialOffsetX = { fullWidth -> fullWidth }
                ) + fadeIn()

                // The exit uses easings.exit rather than standard, and the negated width sends the
                // old content to x = -360 in the same container, so both pieces of content move
                // leftward together.
                val exit = slideOutHorizontally(
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = easings.exit
                    ),
                    targetOffsetX = { fullWidth -> -fullWidth }
                ) + fadeOut()

                enter togetherWith exit
            }
        }
    }
}
