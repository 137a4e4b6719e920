/*
 * Composes AppTopBar with the five constructor values passed positionally, in declaration order.
 * Reordering either parameter list changes which value reaches which AppTopBar parameter.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import toolbar.AppTopBar

/**
 * goHomeAndClear may be null and is handed to AppTopBar unchanged.
 */
class SettingsRefreshBar(
    val showRefresh: Boolean,
    val refreshing: Boolean,
    val refreshSettings: () -> Unit,
    val goHomeAndClear: (() -> Unit)?,
    val title: String,
) {

    @Composable
    operator fun invoke() {
        AppTopBar(
            showRefresh,
            refreshing,
            refreshSettings,
            goHomeAndClear,
            title
        )
    }

}
