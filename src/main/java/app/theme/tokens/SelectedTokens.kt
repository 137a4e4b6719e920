package app.theme.tokens

/**
 * ### SelectedTokens
 *
 * Description:
 * A color definition with each state.
 *
 *
 * @property defaultColor default color
 * @property hoverColor hover color
 * @property pressedColor pressed color
 * @property onColor color on brand color
 * @property value default color
 * @constructor Creates a SelectedTokens object from its state colors.
 */
data class SelectedTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
    val pressedColor: DefinedColor,
    val onColor: BrandOnTokens,
) : DefinedColor {
    /**
     * Only the default color feeds value; onColor is a BrandOnTokens, not a DefinedColor, so it
     * cannot supply one.
     */
    override val value: Long
        get() = defaultColor.value

    override fun toString(): String =
        "Selected(default=$defaultColor, hover=$hoverColor, pressed=$pressedColor, on=$onColor)"
}
