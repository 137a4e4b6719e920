package lookup

import domain.dienst.Dienst

/** The answer to "what is my dienst today". */
sealed class DienstLookupResult

data class DienstFound(val dienst: Dienst) : DienstLookupResult()

/** The backend has no dienst for the user today (204). */
object DienstIdleResult : DienstLookupResult()

/** No dienst could be had: unexpected status, no body, or an error. */
object DienstNotFoundResult : DienstLookupResult()
