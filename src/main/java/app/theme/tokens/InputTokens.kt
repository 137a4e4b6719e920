package app.theme.tokens

/**
 * ### Data InputTokens
 *
 * Description:
 * For inputting user data.
 *
 *
 * @property defaultColor The default state, allowing users to see the element to know what it is for.
 * @property hoverColor The mouse-hovered state that gives interactivity to an element, letting users know that they can interact with it.
 * @property value Default element color.
 */
data class InputTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
) : DefinedColor {
    /**
     * Only the default state feeds value; hover is read through hoverColor, and inputs have no
     * pressed state.
     */
    override val value: Long
        get() = defaultColor.value

    override fun toString(): String =
        "Input(default=$defaultColor, hover=$hoverColor)"
}
