/*
 * Holds the state colors for one situation, such as info or warning, plus a subtle variant.
 */
package app.theme.tokens

data class SituationTokens(
    val defaultColor: DefinedColor,
    val hoverColor: DefinedColor,
    val pressedColor: DefinedColor,
    val subtleColor: DefinedColor,
) : DefinedColor {
    /**
     * Used as a plain color, a situation resolves to its default state.
     */
    override val value: Long
        get() = defaultColor.value

    override fun toString(): String =
        "Situation(default=$defaultColor, hover=$hoverColor, pressed=$pressedColor, subtle=$subtleColor)"
}
