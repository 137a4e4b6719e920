// The design system's list row under its R8 names (package J6): the row's state, measures, content
// and restart lambdas (the readable classes live in app.listitem).
@file:Suppress("ClassName", "FunctionName")

package J6

import androidx.compose.ui.Modifier
import app.listitem.LabelLambda
import app.listitem.ListItemLambda
import bridge.erased

/** J6.r_2 = ListItemState */
typealias r_2 = app.listitem.ListItemState

/** J6.p = ListItemProperties */
typealias p = app.listitem.ListItemProperties

/** J6.e_2 = OptionalContentLambda (restart of renderSpacedContainer / renderToggle) */
typealias e_2 = app.listitem.OptionalContentLambda

/** J6.g_2 = ListItemLambda (restart of renderSettingRow); the click arrives as the erased Function0. */
fun g_2(
    label: CharSequence, state: r_2, modifier: Modifier?, icon: H6.b_2?, primaryText: CharSequence?,
    secondaryText: CharSequence?, tertiaryText: CharSequence?, trailing: G5.IconConfig?, enabled: Boolean,
    highlighted: Boolean, onClick: Function0<Any?>?, changed: Int, changed1: Int, defaults: Int,
) = ListItemLambda(
    label, state, modifier, icon, primaryText, secondaryText, tertiaryText, trailing, enabled, highlighted,
    erased(onClick), changed, changed1, defaults,
)

/** J6.f_2 = LabelLambda (restart of renderSettingItem) */
fun f_2(
    label: String, modifier: Modifier?, state: r_2?, icon: H6.b_2?, primaryText: String?, secondaryText: String?,
    trailing: G5.IconConfig?, enabled: Boolean, onClick: Function0<Any?>?, changed: Int, defaults: Int,
) = LabelLambda(label, modifier, state, icon, primaryText, secondaryText, trailing, enabled, erased(onClick), changed, defaults)

/** J6.o_2 = the row's content (icon, dims, trailing, label, primary, highlighted, secondary, tertiary) */
typealias o_2 = app.listitem.ListItemRowContent
