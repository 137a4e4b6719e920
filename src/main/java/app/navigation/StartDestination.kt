// The route the navigation graph starts on once the intro and setup are done.
package app.navigation

/** A start route of the graph; the app starts on the dienst tab. */
enum class StartDestination(val route: String) {
    Dienst("dienst"),
}
