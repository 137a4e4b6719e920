// Joins for the app/listitem restart lambdas: the names they call ComposeUtils members by
// (renderSettingItem with 15 arguments = renderSettingRow, renderListItemText = renderSettingItem,
// spacedContainer = renderSpacedContainer),
// declared in this package so that their lines stay.
package app.listitem

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import G5.IconConfig
import app.ui.icon.DecorativePainterItem

/** renderSettingItem(15 arguments) = ComposeUtils.renderSettingRow */
fun ComposeUtils.Companion.renderSettingItem(
    label: CharSequence, state: ListItemState, modifier: Modifier?, icon: DecorativePainterItem?,
    primaryText: CharSequence?, secondaryText: CharSequence?, tertiaryText: CharSequence?, trailing: IconConfig?,
    enabled: Boolean, highlighted: Boolean, onClick: (() -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = renderSettingRow(
    label, state, modifier, icon, primaryText, secondaryText, tertiaryText, trailing, enabled, highlighted, onClick,
    composer, changed, changed1, defaults,
)

/** renderListItemText = ComposeUtils.renderSettingItem */
fun ComposeUtils.Companion.renderListItemText(
    label: String, modifier: Modifier?, state: ListItemState?, icon: DecorativePainterItem?, primaryText: String?,
    secondaryText: String?, trailing: IconConfig?, enabled: Boolean, onClick: (() -> Unit)?, composer: Composer,
    changed: Int, defaults: Int,
) = renderSettingItem(label, modifier, state, icon, primaryText, secondaryText, trailing, enabled, onClick, composer, changed, defaults)

/** spacedContainer = ComposeUtils.renderSpacedContainer */
fun ComposeUtils.Companion.spacedContainer(modifier: Modifier?, padded: Boolean, composer: Composer, changed: Int, defaults: Int) =
    renderSpacedContainer(modifier, padded, composer, changed, defaults)

/**
 * ComposeUtils.renderToggle stays out of the build (src/unbuilt): it draws a selectable card from
 * design-system pieces (P6.*) that no file holds. OptionalContentLambda kind 1 is its restart, and
 * renderToggle alone creates that kind, so this name only fails loudly.
 */
fun ComposeUtils.Companion.renderToggle(enabled: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, mask: Int): Unit =
    throw UnsupportedOperationException("OptionalContentLambda kind 1 reruns ComposeUtils.renderToggle, which is not built and alone creates that kind")
