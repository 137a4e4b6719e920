package app.theme.tokens

/**
 * ### DestructiveTokens
 *
 * Description:
 * A color definition with each state.
 *
 *
 * @property defaultColor default color
 * @property hoverColor hover color
 * @property pressedColor pressed color
 * @property value default color
 * @constructor Creates a DestructiveTokens object from its state colors.
 */
data class DestructiveTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
    val pressedColor: DefinedColor,
) : DefinedColor {
    /**
     * Read as a plain DefinedColor, this gives the default state; hover and pressed are reached
     * only through their own properties.
     */
    override val value: Long
        get() = defaultColor.value

    override fun toString(): String =
        "Destructive(default=$defaultColor, hover=$hoverColor, pressed=$pressedColor)"
}
