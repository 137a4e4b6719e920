package domain.dienst

/** One activity of a dienst; its type names the kind, for example "Briberia". */
abstract class Activiteit {
    abstract val type: String
}
