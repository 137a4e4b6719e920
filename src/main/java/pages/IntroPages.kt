// The intro's pages: the welcome page and the pages on the app, its terms, data collection and watch support.
package pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.intro.IntroFooterContent
import app.intro.IntroPageContent
import app.intro.IntroSequenceState
import theme.LocalDimensions
import typography.AppText

/** The first page: the logo, then the welcome column with its "Aan de slag" button. */
@Composable
fun IntroSequenceState.WelcomePage() {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        IntroPageContent.Page9(this)
        Spacer(Modifier.height(LocalDimensions.current.measurements.elementSpacing))
        IntroFooterContent(this@WelcomePage, 1)(this)
    }
}

/** What the app does: your dienst, or look one up. */
@Composable
fun AppIntro() {
    IntroPage("Je dienst") {
        IntroPageContent.Page7(this)
    }
}

@Composable
fun AppTerms() {
    IntroPage("Voorwaarden") {
        AppText("Door de app te gebruiken ga je akkoord met de gebruiksvoorwaarden.")
    }
}

@Composable
fun AppDataCollection() {
    IntroPage("Gegevens") {
        AppText("De app stuurt gebruiksgegevens en crashmeldingen om de app te verbeteren.")
    }
}

/** The watch: the app sends your train ride to it. */
@Composable
fun AppSupport() {
    IntroPage("Je horloge") {
        IntroPageContent.Page8(this)
    }
}

/** A page: its title, then its body in a centred column. */
@Composable
private fun IntroPage(title: String, body: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.headlineSmall.copy(textAlign = TextAlign.Center))
        Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
        body()
    }
}
