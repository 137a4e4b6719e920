// The design system's text: one styled text.
package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun StyledText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default
) {
    // toString() drops the spans of an AnnotatedString or Spanned text, so only the plain
    // characters are drawn, all in the one style.
    BasicText(text = text.toString(), modifier = modifier, style = style)
}
