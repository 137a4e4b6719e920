// W6.ViewModelHolder: the R8 package of the expired-authentication handler (app.trip.ViewModelHolder).
package W6

typealias ViewModelHolder = app.trip.ViewModelHolder
