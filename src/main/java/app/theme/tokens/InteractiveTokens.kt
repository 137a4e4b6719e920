package app.theme.tokens

/**
 * ### InteractiveTokens
 *
 * Description:
 * A color definition with each state.
 *
 *
 * @property defaultColor default color
 * @property hoverColor hover color
 * @property pressedColor pressed color
 * @property value default color
 * @constructor Creates an InteractiveTokens object from its state colors.
 */
data class InteractiveTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
    val pressedColor: DefinedColor,
) : DefinedColor {
    /**
     * Used as a DefinedColor, this resolves to the default state color; hover and pressed never
     * feed into value.
     */
    override val value: Long
        get() = defaultColor.value

    override fun toString(): String =
        "Interactive(default=$defaultColor, hover=$hoverColor, pressed=$pressedColor)"
}
