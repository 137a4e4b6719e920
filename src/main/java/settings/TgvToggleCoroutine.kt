package settings

import app.dienst.TgvDisabledEvent
import app.dienst.TgvEnabledEvent

suspend fun toggleTgv(viewModel: SettingsViewModel, tgvEnabled: Boolean) {
    viewModel.statusFlow.emit(tgvEnabled)
    // The event is derived from the same flag that was emitted, so the flow and the display agree.
    val event = if (tgvEnabled) TgvEnabledEvent else TgvDisabledEvent
    viewModel.watchFacade.tgvDisplayEvent = event
    viewModel.watchFacade.sendDisplay()
}
