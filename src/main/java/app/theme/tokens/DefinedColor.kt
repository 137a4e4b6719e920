package app.theme.tokens

/** A colour token: the packed Compose colour value. */
interface DefinedColor {
    val value: Long
}

/** The destructive content colours: the same default, hover and pressed set as the other destructive tokens. */
typealias DestructiveColorTokens = DestructiveStateTokens
