package app.dienst

/** The answer to a look-up of a dienst by its key. */
sealed class DienstResult

/** The backend knows no dienst with that key (204). */
object DienstNotFound : DienstResult()

/** The look-up failed. */
object DienstFailure : DienstResult()
