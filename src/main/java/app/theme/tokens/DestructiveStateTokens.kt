package app.theme.tokens

/**
 * ### Data DestructiveStateTokens
 *
 * Description:
 * Elements that destroy user data, or take actions that are not easily undone.
 *
 *
 * @property defaultColor The default state, allowing users to see the element to know what it is for.
 * @property hoverColor The mouse-hovered state that gives interactivity to an element, letting users know that they can interact with it.
 * @property pressedColor The pressed state used to communicate that an element has just been pressed.
 * @property value Default element color.
 */
data class DestructiveStateTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
    val pressedColor: DefinedColor,
) : DefinedColor {
    /**
     * Where a single DefinedColor is needed, the default state is used.
     */
    override val value: Long
        get() = defaultColor.value

    /**
     * Prints with the same "Destructive" prefix as DestructiveTokens, so log text alone does not
     * tell the two types apart.
     */
    override fun toString(): String =
        "Destructive(default=$defaultColor, hover=$hoverColor, pressed=$pressedColor)"
}
