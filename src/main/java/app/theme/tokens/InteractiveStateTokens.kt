package app.theme.tokens

/**
 * ### Data InteractiveStateTokens
 *
 * Description:
 * Elements that can be interacted with.
 *
 *
 * @property defaultColor The default state, allowing users to see the element to know what it is for.
 * @property hoverColor The mouse-hovered state that gives interactivity to an element, letting users know that they can interact with it.
 * @property pressedColor The pressed state used to communicate that an element has just been pressed.
 * @property value Default element color.
 */
data class InteractiveStateTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
    val pressedColor: DefinedColor,
) : DefinedColor {
    /**
     * A caller treating this as a DefinedColor gets the default state color.
     */
    override val value: Long
        get() = defaultColor.value

    /**
     * Same "Interactive" text as InteractiveTokens, so logs cannot tell the two apart.
     */
    override fun toString(): String =
        "Interactive(default=$defaultColor, hover=$hoverColor, pressed=$pressedColor)"
}
