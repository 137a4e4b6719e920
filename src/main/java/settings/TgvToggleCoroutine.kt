/*
 * Publishes the new flag to statusFlow, then sets the TGV shown or hidden event and calls
 * sendDisplay.
 */
package settings

import updates.TgvDisplayHidden
import updates.TgvDisplayShown

suspend fun toggleTgv(viewModel: SettingsViewModel, tgvEnabled: Boolean) {
    viewModel.statusFlow.emit(tgvEnabled)
    val event = if (tgvEnabled) TgvDisplayShown else TgvDisplayHidden
    viewModel.displayUpdater.tgvDisplayEvent = event
    viewModel.displayUpdater.sendDisplay()
}
