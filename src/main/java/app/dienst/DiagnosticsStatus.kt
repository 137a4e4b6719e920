package app.dienst

/** The outcome of sending the debug log. */
enum class DiagnosticsStatus { Done, Failed }
