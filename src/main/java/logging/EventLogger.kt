// The event logger under the name FirebaseMessagingServiceImpl uses: the app's EventLogger
// (trackEvent, logError), the container's loggerFactory.
package logging

typealias EventLogger = app.logging.EventLogger
