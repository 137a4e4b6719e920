// The design system's button: primary (filled) or secondary (outlined), full width or not, with
// a progress indicator in place of the text while loading.
package designsystem.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

enum class ButtonVariant { Primary, Secondary }

@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    fullWidth: Boolean = true,
    isLoading: Boolean = false,
) {
    val buttonModifier = if (fullWidth) modifier.fillMaxWidth() else modifier
    // While loading the button keeps its text for screen readers but does not react to clicks.
    val action = { if (!isLoading) onClick() }
    val content: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp).semantics { contentDescription = text }, strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
    when (variant) {
        ButtonVariant.Primary ->
            androidx.compose.material3.Button(onClick = action, modifier = buttonModifier, colors = ButtonDefaults.buttonColors()) { content() }
        ButtonVariant.Secondary ->
            OutlinedButton(onClick = action, modifier = buttonModifier) { content() }
    }
}
