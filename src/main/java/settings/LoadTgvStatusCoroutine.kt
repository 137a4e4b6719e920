/*
 * Re-emits the stored TgvStatus preference, false when unset, into statusFlow.
 */
package settings

suspend fun loadTgvStatus(viewModel: SettingsViewModel) {
    val storedStatus = viewModel.preferencesRepository.preferences.getBoolean("TgvStatus", false)
    viewModel.statusFlow.emit(storedStatus)
}
