package routing

/** routing.RouteHolder: the name the root screen uses for the dienst view model. */
typealias RouteHolder = app.dienst2.DienstViewModel
