/*
 * Collects the foreground content tokens, from plain states to the nested interactive, destructive
 * and on-color groups. Because LongToken is delegated to defaultColor, the whole group can stand
 * in for its default color.
 */
package app.theme.tokens

/** Foreground content color tokens. */
data class ContentColorTokens(
    val defaultColor: LongToken,
    val emphasis: LongToken,
    val subtle: LongToken,
    val placeholder: LongToken,
    val inverse: LongToken,
    val interactive: InteractiveColor,
    val selected: LongToken,
    val info: LongToken,
    val success: LongToken,
    val warning: LongToken,
    val error: LongToken,
    val destructive: DestructiveStateTokens,
    val on: OnColors,
    val logo: LongToken,
) : LongToken by defaultColor {
    /**
     * Prints defaultColor under the key default and embeds each nested group's own toString text.
     */
    override fun toString(): String =
        "ContentColorTokens(default=$defaultColor, emphasis=$emphasis, subtle=$subtle, placeholder=$placeholder" +
            ", inverse=$inverse, interactive=$interactive, selected=$selected, info=$info, success=$success" +
            ", warning=$warning, error=$error, destructive=$destructive, on=$on, logo=$logo)"
}
