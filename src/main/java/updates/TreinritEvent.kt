package updates

/** The train-ride part of the watch display. */
sealed class TreinritEvent

object NoBriberia : TreinritEvent() {
    override fun toString(): String = "NoBriberia"
}

object BriberiaLoading : TreinritEvent() {
    override fun toString(): String = "Loading"
}
