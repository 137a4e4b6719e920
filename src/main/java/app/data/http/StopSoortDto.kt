package app.data.http

/** The kind of a stop in the backend's train ride (ConstantFactory kind 0). */
enum class StopSoortDto { Vertrek, Tussen, Aankomst, Vervallen, InternationaalVertrek, InternationaalTussen, InternationaalAankomst }
