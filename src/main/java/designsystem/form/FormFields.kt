// The design system's form pieces: a field with label, description and error message; text and
// date inputs; and an information card with an icon.
package designsystem.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.icon.DecorativePainterItem
import designsystem.spacing.spacingSizes
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** [label] above [content], then [description]; [errormessage], when set, below in the error colour. */
@Composable
fun ErrorField(
    label: String,
    errormessage: String?,
    modifier: Modifier = Modifier,
    description: String? = null,
    content: @Composable () -> Unit,
) {
    // Items are spaced by the xs step (4 dp), and the column always fills the width, whatever
    // modifier the caller passes.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacingSizes().xs)) {
        Text(text = label, fontWeight = FontWeight.Bold)
        // The order is label, description, input, then error, so the description sits between the
        // label and the input.
        if (description != null) {
            Text(text = description, style = MaterialTheme.typography.bodySmall)
        }
        content()
        // A null message adds no row at all, so no space is kept for an error that is not there.
        if (errormessage != null) {
            Text(text = errormessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A one-line text input. */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field is controlled: the caller must feed the text from onValueChange back as value, or
    // typing has no visible effect. singleLine keeps it to one line.
    OutlinedTextField(value = value, onValueChange = onValueChange, singleLine = true, modifier = modifier.fillMaxWidth())
}

/**
 * The shown form pads day and month to two digits. The input form accepts one or two digits, so
 * 5-3-2025 and 05-03-2025 both parse to the same date.
 */
private val dateFormat = DateTimeFormatter.ofPattern("dd-MM-uuuu")
private val dateInput = DateTimeFormatter.ofPattern("d-M-uuuu")

/**
 * A date typed as day-month-year (e.g. 05-03-2025); [onValueChange] gets the date, or null while
 * the text is not a date.
 */
@Composable
fun DateField(
    value: LocalDate?,
    onValueChange: (LocalDate?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so the typed text survives recomposition, but a later change to value
    // from outside does not replace what is shown. A null value starts the field empty.
    var text by remember { mutableStateOf(value?.format(dateFormat).orEmpty()) }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(
                try {
                    // trim allows spaces around the date. Parsing resolves smartly, so an
                    // impossible day is moved to the month's last day: 31-02-2025 becomes
                    // 28-02-2025.
                    LocalDate.parse(it.trim(), dateInput)
                } catch (e: DateTimeParseException) {
                    // Any text that is not a complete date, such as a half-typed 05-0 or an empty
                    // field, reports null on that keystroke.
                    null
                },
            )
        },
        placeholder = { Text("dd-mm-jjjj") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = modifier.fillMaxWidth(),
    )
}

/** A card with a decorative icon and [body]; [showChevron] adds an arrow at the end. */
@Composable
fun Card(
    body: String,
    decorativePainter: DecorativePainterItem,
    showChevron: Boolean,
    modifier: Modifier = Modifier,
) {
    // The vertical xs padding is part of the card's modifier, so it lies outside the card surface
    // and puts 4 dp above and below each card.
    androidx.compose.material3.Card(modifier = modifier.fillMaxWidth().padding(vertical = spacingSizes().xs)) {
        Row(
            modifier = Modifier.padding(spacingSizes().l),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacingSizes().m),
        ) {
            // Color.Unspecified draws the painter in its own colours instead of the content
            // colour. The description comes from the item.
            Icon(
                painter = decorativePainter.painter,
                contentDescription = decorativePainter.contentDescription,
                tint = Color.Unspecified,
                modifier = Modifier.size(24.dp),
            )
            // weight(1f) gives the body all the width left by the icon and chevron, so the chevron
            // stays at the end of the row.
            Text(text = body, modifier = Modifier.weight(1f))
            if (showChevron) {
                // The chevron is plain text and is read out as a character.
                Text(text = "›")
            }
        }
    }
}
