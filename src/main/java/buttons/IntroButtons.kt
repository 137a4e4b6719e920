// The intro's navigation buttons: back, next (finish on the last page) and skip ("uitleg overslaan").
package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.intro.FinishLambda
import app.intro.IntroActionLambda
import app.intro.IntroSequenceState
import controls.PrimaryButton
import theme.LocalDimensions

/** One page back; on the first page it does nothing. */
@Composable
fun BackButton(scope: IntroSequenceState) {
    TextButton(IntroActionLambda.Back(scope)) { Text("Terug") }
}

/** Back, and next; on the last page next becomes the finish button. */
@Composable
fun IntroSequenceState.NavigationButtons() {
    val lastPage = pageIndex.value == pages.size - 1
    Row(
        Modifier.fillMaxWidth().padding(LocalDimensions.current.measurements.contentSpacing),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        BackButton(this@NavigationButtons)
        if (lastPage) {
            PrimaryButton("Klaar", onClick = IntroActionLambda.Finish(this@NavigationButtons))
        } else {
            PrimaryButton("Volgende", onClick = IntroActionLambda.Next(this@NavigationButtons))
        }
    }
}

/** Skips the rest of the explanation: finishes the intro at once. */
@Composable
fun IntroSequenceState.UitlegOverslaanButton() {
    Row(Modifier.fillMaxWidth().padding(LocalDimensions.current.measurements.textSpacing), Arrangement.End) {
        TextButton(FinishLambda(true, this@UitlegOverslaanButton)) { Text("Uitleg overslaan") }
    }
}
