// The app's body text: Material's bodyLarge in the content colour, centred unless the style says otherwise.
package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle(textAlign = TextAlign.Center)) {
    Text(text, modifier, style = MaterialTheme.typography.bodyLarge.merge(style))
}
