package app.theme.tokens

/** A colour token: the packed Compose colour value. */
interface DefinedColor {
    val value: Long
}
