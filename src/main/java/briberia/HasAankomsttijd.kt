package briberia

/** A stop the train arrives at. */
interface HasAankomsttijd {
    val aankomsttijd: StopTijd
}
