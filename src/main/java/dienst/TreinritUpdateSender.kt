// The train-ride updates that FirebaseMessagingServiceImpl emits into (briberiaUpdates): the
// app's BriberiaSource, whose update flow the countdown of the followed ride collects.
package dienst

typealias TreinritUpdateSender = app.dienst.BriberiaSource
