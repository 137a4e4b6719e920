// The TGV-proef view model under the name app/ui/util/UiUtils.renderScreen uses.
package toggles

typealias ToggleViewModel = settings.SettingsViewModel
