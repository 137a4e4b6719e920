package connection

/** connection.ConnectionState: the name the root screen uses for the app settings. */
typealias ConnectionState = settings.Settings
