/*
 * Status shown while a synchronisation runs; viewState passes it on unchanged.
 */
package app.dienst2

internal data class Running(
    val dienst: String,
    val isOpgezocht: Boolean
) : SearchStatus()
