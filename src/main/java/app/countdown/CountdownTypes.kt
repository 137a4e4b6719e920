// Names the countdown classes use without an import: the app logger.
package app.countdown

typealias AppLoggerApi = app.logging.api.AppLoggerApi
