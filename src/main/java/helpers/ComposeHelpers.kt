// App composables and lifecycle helpers that compiled composable bodies call with an explicit composer.
package helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import runtime.CompiledLibrary
import bridge.ComposableCall

object ComposeHelpers {
    /**
     * viewModel(modelClass, owner, factory = factory, extras = extras) of lifecycle-viewmodel-compose:
     * the owner's store keeps one instance per class, made by [factory] the first time.
     */
    @JvmStatic fun <VM : ViewModel> viewModel(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM = CompiledLibrary.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0)

    /**
     * The design system's vertical gap: [height] (a Dp value) of empty space. Bit 1 of [defaults]
     * replaces modifier with Modifier.
     */
    @JvmStatic fun VerticalGap(height: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val actualModifier = if (defaults and 0x2 != 0) Modifier else modifier ?: Modifier
        ComposableCall.run(composer, 0) { VerticalGapContent(height, actualModifier) }
    }

    /**
     * A picker for one of [options], showing [selected] (or nothing) under [label]; choosing an
     * option hands its index to [onSelect]. Bit 4 of [defaults] replaces modifier with Modifier.
     */
    @JvmStatic fun OptionPicker(
        options: List<String>,
        selected: String?,
        onSelect: (Int) -> Unit,
        label: String,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val actualModifier = if (defaults and 0x10 != 0) Modifier else modifier ?: Modifier
        ComposableCall.run(composer, 0) { OptionPickerContent(options, selected, onSelect, label, actualModifier) }
    }
}

@Composable
private fun VerticalGapContent(height: Float, modifier: Modifier) {
    Spacer(modifier.height(height.dp))
}

/** An exposed dropdown: a read-only field with the current choice that opens the option list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionPickerContent(
    options: List<String>,
    selected: String?,
    onSelect: (Int) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier.testTag("option-picker"),
    ) {
        OutlinedTextField(
            value = selected.orEmpty(),
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            singleLine = true,
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onSelect(index)
                    },
                )
            }
        }
    }
}
