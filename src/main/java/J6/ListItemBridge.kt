// The design system's list row: its restart lambdas, made from the readable classes in app.listitem.

package J6

import androidx.compose.ui.Modifier
import app.listitem.LabelLambda
import app.listitem.ListItemLambda
import app.listitem.ListItemState
import app.ui.icon.DecorativePainterItem
import bridge.erased

/** ListItemLambda (restart of renderSettingRow); the click arrives as the erased Function0. */
fun settingRowRestart(
    label: CharSequence, state: ListItemState, modifier: Modifier?, icon: DecorativePainterItem?, primaryText: CharSequence?,
    secondaryText: CharSequence?, tertiaryText: CharSequence?, trailing: G5.IconConfig?, enabled: Boolean,
    highlighted: Boolean, onClick: Function0<Any?>?, changed: Int, changed1: Int, defaults: Int,
) = ListItemLambda(
    label, state, modifier, icon, primaryText, secondaryText, tertiaryText, trailing, enabled, highlighted,
    erased(onClick), changed, changed1, defaults,
)

/** LabelLambda (restart of renderSettingItem) */
fun settingItemRestart(
    label: String, modifier: Modifier?, state: ListItemState?, icon: DecorativePainterItem?, primaryText: String?, secondaryText: String?,
    trailing: G5.IconConfig?, enabled: Boolean, onClick: Function0<Any?>?, changed: Int, defaults: Int,
) = LabelLambda(label, modifier, state, icon, primaryText, secondaryText, trailing, enabled, erased(onClick), changed, defaults)
