package app.compose.util

/** The dienst display event under the name DisplayUpdater and DienstUpdated use. */
typealias ComposeUtils = updates.DienstEvent
