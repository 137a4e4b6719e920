/*
 * Maps a page index to one block of intro content: the welcome page, four information pages, two
 * empty slots, a service explanation, a watch explanation and a logo fallback. Instances only hold
 * an index, and shared instances for 0 through 9 live in the companion. Only index 0 casts the
 * receiver to IntroSequenceState, and only index 7 casts it to ColumnScope. The other branches
 * ignore the receiver.
 */
package app.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pages.AppDataCollection
import pages.AppIntro
import pages.AppSupport
import pages.AppTerms
import pages.WelcomePage

import theme.LocalColors
import theme.LocalDimensions

import typography.AppText
import nl.ns.mijnvertrektijd.R

class IntroPageContent(val index: Int) {
    companion object {
        /**
         * Index 9, and any index not handled by an earlier branch, falls through to the logo
         * branch.
         */
        val Page0 = IntroPageContent(0)
        val Page1 = IntroPageContent(1)
        val Page2 = IntroPageContent(2)
        val Page3 = IntroPageContent(3)
        val Page4 = IntroPageContent(4)
        val Page5 = IntroPageContent(5)
        val Page6 = IntroPageContent(6)
        val Page7 = IntroPageContent(7)
        val Page8 = IntroPageContent(8)
        val Page9 = IntroPageContent(9)
    }

    // Indices 0-4 receive the sequence state, the others the enclosing column scope.
    @Composable
    operator fun invoke(receiver: Any?)
        = when (index) {
            0 -> (receiver as IntroSequenceState).WelcomePage()

            1 -> AppIntro()
            2 -> AppTerms()
            3 -> AppDataCollection()
            4 -> AppSupport()

            // Indices 5 and 6 draw nothing.
            5 -> Unit
            6 -> Unit
            // ColumnScope is needed for align on the image. Any other receiver makes the cast
            // throw.
            7 -> with(receiver as ColumnScope) {
                AppText(stringResource(R.string.intro_dienst_text))
                Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
                AppText("Heb je geen dienst? Dan kan je een dienst zoeken.")
                Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
                Image(
                    painterResource(R.drawable.intro_dienst_image),
                    null,
                    Modifier.width(270.dp).align(Alignment.CenterHorizontally)
                )
            }
            // This branch uses no receiver, so its spacers, row and text go into whichever layout
            // calls invoke.
            8 -> {
                Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
                // Weights of 1, 1 and 0.25 split the row width, so each image gets 1/2.25, about
                // 44%, and the trailing spacer about 11%. The row's height is fixed at 100 dp.
                Row(Modifier.height(100.dp)) {
                    Image(painterResource(R.drawable.intro_watch_image_start), null, Modifier.weight(1f))
                    Image(painterResource(R.drawable.intro_watch_image_end), null, Modifier.weight(1f))
                    Spacer(Modifier.width(LocalDimensions.current.measurements.contentSpacing).weight(0.25f))
                }
                Spacer(Modifier.height(LocalDimensions.current.measurements.textSpacing))
                AppText(stringResource(R.string.intro_watch_text), style = TextStyle(textAlign = TextAlign.Start))
                Spacer(Modifier.height(LocalDimensions.current.measurements.elementSpacing))
            }

            else -> Box(Modifier.fillMaxWidth()) {
                // The background image and the tinted foreground icon are both centred in the same
                // full-width box, so they stack into one logo.
                Image(painterResource(R.drawable.logo_background), null, Modifier.align(Alignment.Center))
                Icon(
                    painterResource(R.drawable.logo_foreground),
                    null,
                    Modifier.align(Alignment.Center),
                    LocalColors.current.palette.primary
                )
            }
        }
}
