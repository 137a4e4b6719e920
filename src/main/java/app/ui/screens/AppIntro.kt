// The app intro: the welcome page and the explanation pages, with back, next, skip and finish.
package app.ui.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.intro.IntroButtonLambda
import app.intro.IntroFooterContent
import app.intro.IntroPageContent
import app.intro.IntroSequencePage
import app.intro.IntroSequenceState

/**
 * The intro's pages in order: the welcome page (its own "Aan de slag" button moves on), then the
 * explanation pages with skip above and back / next below; next finishes on the last page.
 */
@Composable
fun AppIntro(onFinished: () -> Unit) {
    val finish by rememberUpdatedState(onFinished)
    val state = remember {
        IntroSequenceState { finish() }.apply {
            pages.addAll(
                listOf(
                    IntroPageContent.Page0,
                    IntroPageContent.Page1,
                    IntroPageContent.Page2,
                    IntroPageContent.Page3,
                    IntroPageContent.Page4,
                ).map { page -> IntroSequencePage(page.index) { page(this) } }
            )
        }
    }
    val onWelcomePage = state.pageIndex.value == 0
    Scaffold(
        Modifier.testTag("app-intro"),
        topBar = { if (!onWelcomePage) IntroButtonLambda.Dismiss(state)() },
        bottomBar = { if (!onWelcomePage) IntroButtonLambda.Next(state)() },
    ) { padding ->
        IntroFooterContent(state, 0)(padding)
    }
}
