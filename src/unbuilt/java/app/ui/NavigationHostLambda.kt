/*
 * Picks one of several ways to compose the wrapped content, chosen by kind. Kind 0 places the
 * content in a top-start Column, and the provider branch sets LocalBottomNavEnabled to true before
 * composing it. Each branch first runs the same skip test on changed, then calls content with
 * fresh changed flags of 0x0.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui3.ComposableContent
import androidx.compose.runtime.Composer

/**
 * contentId from the second constructor becomes kind directly. Kinds 1 to 3 behave the same, and
 * anything above 3 takes the provider branch.
 */
class NavigationHostLambda : ComposableContent {
    val kind: Int
    val content: ComposableContent

    /**
     * This constructor always gives kind 0, the Column branch.
     */
    constructor(
        properties: BottomNavigationProperties,
        content: ComposableContent,
    ) : this(
        kind = 0,
        content = content,
    )

    /**
     * Because contentId is used unchecked as kind, a negative value such as -1 also falls to the
     * provider branch, and 0 selects the Column branch.
     */
    constructor(
        content: ComposableContent,
        contentId: Int,
    ) : this(kind = contentId, content = content)

    private constructor(
        kind: Int,
        content: ComposableContent,
    ) {
        this.kind = kind
        this.content = content
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the bits under mask 0xB equal exactly 0x2 and the
                // composer reports it can skip.
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // For example, changed 0x6 masks to 0x2 and may skip, while 0x3 masks to 0x3
                    // and always composes.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // content is called with 0x0 as its changed flags.
                        content(composer, 0x0)
                    }
                }
            }

            1 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0x0)
                }
            }

            2 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0x0)
                }
            }

            3 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0x0)
                }
            }

            else -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content is wrapped in a new kind-3 instance, so it runs through the
                    // direct-call branch inside the provider, where LocalBottomNavEnabled reads
                    // true.
                    CompositionLocalProvider(
                        LocalBottomNavEnabled provides true,
                        content = NavigationHostLambda(content, 3),
                    )
                }
            }
        }
    }
}
