package di

/** The app container under the name the countdown service uses. */
typealias Dependencies = app.di.AppContainer
