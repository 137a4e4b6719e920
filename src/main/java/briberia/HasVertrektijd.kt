package briberia

/** A stop the train departs from. */
interface HasVertrektijd {
    val vertrektijd: StopTijd
}
