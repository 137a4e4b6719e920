// The design system's text.
package designsystem.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Material Text with the given style.
 */
@Composable
fun Text(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    // An AnnotatedString keeps its spans. Any other CharSequence is flattened with toString, which
    // drops Android spans.
    if (text is AnnotatedString) {
        androidx.compose.material3.Text(text = text, modifier = modifier, style = style)
    } else {
        androidx.compose.material3.Text(text = text.toString(), modifier = modifier, style = style)
    }
}
