package updates

/** The dienst part of the watch display. */
sealed class DienstEvent

object NoDienst : DienstEvent() {
    override fun toString(): String = "NoDienst"
}

object DienstCleared : DienstEvent() {
    override fun toString(): String = "Cleared"
}

object DienstLoading : DienstEvent() {
    override fun toString(): String = "Loading"
}
