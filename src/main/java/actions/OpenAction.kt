// Bridge: actions.OpenAction (made-up name) = app.settings2.IntentLauncher, the app's link opener (kinds 0 to 4).
package actions

typealias OpenAction = app.settings2.IntentLauncher
