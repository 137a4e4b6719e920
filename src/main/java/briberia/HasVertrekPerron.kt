package briberia

/** A departure platform with its departure-signal information. */
interface HasVertrekPerron {
    val wts: Wts
}
