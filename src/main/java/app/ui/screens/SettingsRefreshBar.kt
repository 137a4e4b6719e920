package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * goHomeAndClear may be null and is handed to RefreshableTopBar unchanged.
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
        RefreshableTopBar(
            isRefreshing,
            showRefreshIndicator,
            refreshSettings,
            goHomeAndClear,
            title
        )
    }

}
