// The service's status store is its synchronisation session.
package status

typealias StatusStore = app.sync2.SynchronisationSession
