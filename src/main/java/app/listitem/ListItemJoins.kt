// Joins for the app/listitem restart lambdas: the names they call ComposeUtils members by
// (renderSettingItem with 15 arguments = renderSettingRow, renderListItemText = renderSettingItem,
// spacedContainer = renderSpacedContainer), declared in this package so that their lines stay.
package app.listitem

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import app.compose.IconConfig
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
 * STAND-IN until ComposeUtils.renderToggle joins the build (it waits in src/pending with the
 * design-system card it draws): nothing on the Meer screen builds OptionalContentLambda kind 1.
 * Once renderToggle is in, this becomes `renderToggle(enabled, bridge.erased(content), composer, changed, mask)`.
 */
fun ComposeUtils.Companion.renderToggle(enabled: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, mask: Int): Unit =
    throw UnsupportedOperationException("ComposeUtils.renderToggle is not joined yet")
