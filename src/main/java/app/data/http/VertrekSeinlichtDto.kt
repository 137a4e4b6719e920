package app.data.http

/** The departure signal light in the backend's data (ConstantFactory kind 2). */
enum class VertrekSeinlichtDto { Nee, Enkel, Dubbel }
