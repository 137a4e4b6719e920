package app.ui.screens

import androidx.compose.runtime.Composable
import toolbar.AppTopBar

/**
 * goHomeAndClear may be null and is handed to AppTopBar unchanged.
 */
class SettingsRefreshBar(
    val isRefreshing: Boolean,
    val showRefreshIndicator: Boolean,
    val refreshSettings: () -> Unit,
    val goHomeAndClear: (() -> Unit)?,
    val title: String,
) {

    @Composable
    operator fun invoke() {
        AppTopBar(
            isRefreshing,
            showRefreshIndicator,
            refreshSettings,
            goHomeAndClear,
            title
        )
    }

}
